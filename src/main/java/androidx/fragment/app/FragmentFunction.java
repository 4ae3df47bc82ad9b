package androidx.fragment.app;

/**
 * R8 merged the app's small lambdas on fragments under this name; kind picks the one.
 */
public final class FragmentFunction implements j6.a_2 {
   public final int kind;
   public final Object owner;

   public FragmentFunction(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object b() {
      return kotlin.Unit.INSTANCE;
   }
}
