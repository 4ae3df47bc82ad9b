/*
 * holds the views of an item row in five Object slots, with a kind tag recording which constructor
 * filled them. bind finds the four required children of a ConstraintLayout row and builds a kind 2
 * instance; if any child is missing, it throws NullPointerException naming that view's resource.
 * getRoot casts the first slot back.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewFinder;

import com.epson.port.R;

public final class ItemBinding {
    /**
     * 2 from the SwitchCompat constructor and therefore from bind, 3 from the ToggleButton
     * constructor, and whatever value the caller gives to the generic constructor.
     */
    public final int kind;
    
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    
    public ItemBinding(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * kind 2 layout: the switch goes in third, the title in fourth and the next-page image in
     * fifth.
     */
    public ItemBinding(
        ConstraintLayout root,
        LinearLayout itemButton,
        ImageView itemNextPage,
        SwitchCompat itemStateSwitch,
        TextView itemTitle
    ) {
        kind = 2;
        first = root;
        second = itemButton;
        fifth = itemNextPage;
        third = itemStateSwitch;
        fourth = itemTitle;
    }

    /**
     * kind 3 swaps two slots compared with kind 2: the next-page image goes in third and the
     * toggle in fifth, so read those slots according to kind.
     */
    public ItemBinding(
        ConstraintLayout root,
        LinearLayout itemButton,
        ImageView itemNextPage,
        ToggleButton itemStateSwitch,
        TextView itemTitle
    ) {
        kind = 3;
        first = root;
        second = itemButton;
        third = itemNextPage;
        fifth = itemStateSwitch;
        fourth = itemTitle;
    }

    /**
     * looks up item_button, item_next_page, item_state_switch and item_title in that order, with
     * id tracking the one being tried so that the first null is reported by name. rootView must be
     * a ConstraintLayout and the switch a SwitchCompat, or a cast throws.
     */
    public static ItemBinding bind(View rootView) {
        int id = R.id.item_button;
        LinearLayout itemButton = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (itemButton != null) {
            id = R.id.item_next_page;
            ImageView itemNextPage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (itemNextPage != null) {
                id = R.id.item_state_switch;
                SwitchCompat itemStateSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                if (itemStateSwitch != null) {
                    id = R.id.item_title;
                    TextView itemTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                    if (itemTitle != null) {
                        return new ItemBinding(
                                (ConstraintLayout) rootView, itemButton, itemNextPage, itemStateSwitch, itemTitle);
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * every branch returns first cast to ConstraintLayout, whatever kind holds, so it throws
     * ClassCastException if the generic constructor stored anything else there.
     */
    public final ConstraintLayout getRoot() {
      switch (kind) {
        case 0:{
          return (ConstraintLayout) first;
        }
        case 2:{
          return (ConstraintLayout) first;
        }
        default:{
          return (ConstraintLayout) first;
        }
      }
    }
}
