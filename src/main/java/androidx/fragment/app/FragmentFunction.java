/*
 * Keeps a kind and an owner, but invoke reads neither and always returns Unit.
 */
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/**
 * R8 merged the app's small lambdas on fragments under this name; kind picks the one.
 */
public final class FragmentFunction implements Function0 {
   public final int kind;
   public final Object owner;

   public FragmentFunction(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return kotlin.Unit.INSTANCE;
   }
}
