// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (obfuscated name y0.b_2): extra arguments for view-model factories; none of the app's factories read any, so it holds nothing.
package y0;

public abstract class b_2 {
}
