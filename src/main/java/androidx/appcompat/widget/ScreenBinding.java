/*
 * Holds the views of one screen in six fixed slots that the constructor sets once and nothing
 * changes afterwards, while kind records which screen they belong to. Every slot is typed Object,
 * so a reader casts it back to the view type it expects. The class itself never branches on kind.
 */
package androidx.appcompat.widget;

/**
 * R8 merged several view bindings of the app under this name; kind tells which one (1: the
 * information menu, 2: the analytics agreement).
 */
public final class ScreenBinding {
   public final int kind;
   public final Object root;
   public final Object layout;
   public final Object text;
   public final Object cooperate;
   public final Object notCooperate;
   public final Object privacyLink;

   // fragment_port_analytics_agreement: root, text layout, text, cooperate, not cooperate,
   // privacy link. The information menu (kind 1) passes its five items in these slots and reads
   // none of them back.
   public ScreenBinding(Object root, Object layout, Object text, Object cooperate, Object notCooperate, Object privacyLink, int kind) {
      this.kind = kind;
      this.root = root;
      this.layout = layout;
      this.text = text;
      this.cooperate = cooperate;
      this.notCooperate = notCooperate;
      this.privacyLink = privacyLink;
   }
}
