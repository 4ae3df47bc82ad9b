package androidx.appcompat.widget;

/**
 * R8 merged several small classes of the app under this name; each constructor is one of them.
 */
public final class w3_2 {
   public final Object b;
   public final Object c;
   public final Object d;
   public final Object e;
   public final Object f;
   public final Object g;
   public final Object h;

   // The ID-server setting: client id, client secret, login host, API host, redirect URL, scope
   // and the id token's issuer.
   public w3_2(String clientId, String clientPrivate, String loginHost, String apiHost, String redirectUrl, String scope, String idTokenIss) {
      this.b = clientId;
      this.c = clientPrivate;
      this.d = loginHost;
      this.e = apiHost;
      this.f = redirectUrl;
      this.g = scope;
      this.h = idTokenIss;
   }
}
