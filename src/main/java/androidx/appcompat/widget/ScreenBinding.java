package androidx.appcompat.widget;

/**
 * R8 merged several view bindings of the app under this name; kind tells which one (1: the
 * information menu, 2: the analytics agreement).
 */
public final class ScreenBinding {
   public final int kind;
   public final Object root;
   public final Object c;
   public final Object d;
   public final Object e;
   public final Object f;
   public final Object g;

   // fragment_port_analytics_agreement: root, text layout, text, cooperate, not cooperate,
   // privacy link.
   public ScreenBinding(Object root, Object layout, Object text, Object cooperate, Object notCooperate, Object privacyLink, int kind) {
      this.kind = kind;
      this.root = root;
      this.c = layout;
      this.d = text;
      this.e = cooperate;
      this.f = notCooperate;
      this.g = privacyLink;
   }
}
