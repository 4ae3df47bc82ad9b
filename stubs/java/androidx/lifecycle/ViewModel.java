// Stand-in for androidx.lifecycle.ViewModel under its real name: an alias of androidx.lifecycle.s0_2.
package androidx.lifecycle;

public abstract class ViewModel extends s0_2 {
}
