// Stand-in for androidx.fragment.app.FragmentManager under its obfuscated name s0_2 (the type a0_2.g() returns and a_2 is built on); all behaviour is in FragmentManager, and every manager is made as an s0_2.
package androidx.fragment.app;

public class s0_2 extends FragmentManager {
   s0_2(c0_2 host, Fragment parent) {
      super(host, parent);
   }
}
