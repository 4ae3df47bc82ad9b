// View binding of layout/item_button.xml, as the view-binding generator writes it.
package app.port.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.epson.port.R;

/**
 * One list row made of an image, a SwitchCompat and a title inside a ConstraintLayout root.
 */
public final class ItemButtonBinding {
   private final ConstraintLayout rootView;
   public final ImageView itemNextPage;
   public final SwitchCompat itemStateSwitch;
   public final TextView itemTitle;

   private ItemButtonBinding(ConstraintLayout rootView, ImageView itemNextPage, SwitchCompat itemStateSwitch, TextView itemTitle) {
      this.rootView = rootView;
      this.itemNextPage = itemNextPage;
      this.itemStateSwitch = itemStateSwitch;
      this.itemTitle = itemTitle;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Inflated without a parent, so the caller attaches getRoot() itself.
    */
   public static ItemButtonBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.item_button, null, false));
   }

   /**
    * Searches for the next-page image, then the switch, then the title.
    * ActivityNotificationSettingsBinding calls this once per row, so every row layout must contain
    * all three ids.
    */
   public static ItemButtonBinding bind(View rootView) {
      // id follows each lookup, so the exception names the first view that is missing
      int id = R.id.item_next_page;
      ImageView itemNextPage = ViewBindings.findChildViewById(rootView, id);
      if (itemNextPage != null) {
         id = R.id.item_state_switch;
         SwitchCompat itemStateSwitch = ViewBindings.findChildViewById(rootView, id);
         if (itemStateSwitch != null) {
            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle != null) {
               // The root must be a ConstraintLayout, or this cast throws ClassCastException.
               return new ItemButtonBinding((ConstraintLayout) rootView, itemNextPage, itemStateSwitch, itemTitle);
            }
         }
      }
      // id names the first view not found. For example, it is R.id.item_state_switch when the
      // image exists but the switch does not.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
