// Stand-in for R8's outlined string concatenation helpers (obfuscated name androidx.activity.f_2; not a real AndroidX class).
package androidx.activity;

public final class f_2 {
   private f_2() {
   }

   public static String i(String a, String b) {
      return a + b;
   }

   public static String j(String a, String b, String c) {
      return a + b + c;
   }

   public static String u(String a, String b) {
      return a + b;
   }

   public static String f(String a, int b) {
      return a + b;
   }
}
