/*
 * Holds the order-detail layout's root and its file-job RecyclerView in Object fields, so readers
 * must cast them back.
 */
package views;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * R8 merged several small classes of the app under this name; this constructor is the binding of
 * fragment_port_order_detail (kind 14): the root layout and the file-job list.
 */
public final class OrderDetailBinding {
   public final Object root;
   public final Object filejobList;

   // The second layout is the root again (the layout has no other LinearLayout); it is not kept.
   public OrderDetailBinding(LinearLayout root, LinearLayout rootLayout, RecyclerView filejobList, int kind) {
      this.root = root;
      this.filejobList = filejobList;
   }
}
