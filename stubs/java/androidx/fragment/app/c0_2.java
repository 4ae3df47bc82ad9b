// Stand-in for androidx.fragment.app.FragmentHostCallback (obfuscated name c0_2): what hosts a fragment; t = the host activity.
package androidx.fragment.app;

public class c0_2 {
   public final d0_2 t;

   c0_2(d0_2 activity) {
      t = activity;
   }
}
