// Stand-in for appcompat SearchView.OnCloseListener (obfuscated z2_2): one family with the framework listener.
package androidx.appcompat.widget;

public interface z2_2 extends android.widget.SearchView.OnCloseListener {
}
