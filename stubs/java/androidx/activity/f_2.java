// Stand-in for an outlined string concatenation helper (androidx.activity.f_2; not a real AndroidX class): u joins a header prefix and its value.
package androidx.activity;

public final class f_2 {
   private f_2() {
   }

   public static String u(String a, String b) {
      return a + b;
   }
}
