// Stand-in for appcompat SearchView.OnSuggestionListener (obfuscated b3_2): one family with the framework listener.
package androidx.appcompat.widget;

public interface b3_2 extends android.widget.SearchView.OnSuggestionListener {
}
