/*
 * Holds seven values in the generic slots b to h, which the constructor sets once and nothing
 * changes afterwards. Each constructor fills the slots for a different use: the ID-server setting
 * strings, or the views of one of three layouts. Every reader casts a slot back to the type it
 * expects. root returns slot b as a View, which fits only the binding constructors; after the
 * setting constructor b holds the client id String, and root throws ClassCastException.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * R8 merged several small classes of the app under this name; each constructor is one of them.
 */
public final class SettingOrBinding {
   public final Object b;
   public final Object c;
   public final Object d;
   public final Object e;
   public final Object f;
   public final Object g;
   public final Object h;

   // The ID-server setting: client id, client secret, login host, API host, redirect URL, scope
   // and the id token's issuer.
   public SettingOrBinding(String clientId, String clientPrivate, String loginHost, String apiHost, String redirectUrl, String scope, String idTokenIss) {
      this.b = clientId;
      this.c = clientPrivate;
      this.d = loginHost;
      this.e = apiHost;
      this.f = redirectUrl;
      this.g = scope;
      this.h = idTokenIss;
   }

   // The binding of fragment_softwarelicense: root, agree, app name, bottom panel, licence text,
   // disagree, header separator.
   public SettingOrBinding(ConstraintLayout root, Button agree, TextView appName, LinearLayout bottomPanel, TextView content, Button disagree, ImageView separator) {
      this.b = root;
      this.c = agree;
      this.d = appName;
      this.e = bottomPanel;
      this.f = content;
      this.g = disagree;
      this.h = separator;
   }

   // The binding of port_list_item_order (kind 4, OrderListAdapter).
   public SettingOrBinding(LinearLayout root, TextView deliveryDate, View information, TextView orderName, ImageView overDeliveryDate, ImageView priority, LinearLayout title, int kind) {
      this.b = root;
      // Slot c takes the third argument and d the second, so c holds the information view and d
      // the delivery date, not the other way round.
      this.c = information;
      this.d = deliveryDate;
      this.e = orderName;
      this.f = overDeliveryDate;
      this.g = priority;
      this.h = title;
   }

   // The binding of port_order_detail_list_item (kind 5, OrderDetailAdapter /
   // OrderDetailJobViewHolder).
   public SettingOrBinding(LinearLayout root, TextView filename, TextView notesTitle, TextView notesValue, LinearLayout process, TextView quantityTitle, TextView quantityValue, int kind) {
      this.b = root;
      // As in the constructor above, c takes notesTitle (the third argument) and d takes filename
      // (the second).
      this.c = notesTitle;
      this.d = filename;
      this.e = notesValue;
      this.f = process;
      this.g = quantityTitle;
      this.h = quantityValue;
   }

   // A binding's root view (b in the binding constructors).
   public final View root() {
      return (View) this.b;
   }
}
