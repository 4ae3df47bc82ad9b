// Stand-in for Material Chip: a CheckBox that tells an internal listener, then the user's, of each check change.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Extends CheckBox directly, without the library's chip background, chip icon or close icon.
 */
public class Chip extends CheckBox {
   /** The internal listener (set by a chip group), told before the user's listener. */
   public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

   private CompoundButton.OnCheckedChangeListener userListener;

   public Chip(Context context) {
      this(context, null);
   }

   public Chip(Context context, AttributeSet attrs) {
      super(context, attrs);
      super.setOnCheckedChangeListener((button, checked) -> {
         if (onCheckedChangeListenerInternal != null) {
            onCheckedChangeListenerInternal.onCheckedChanged(button, checked);
         }
         if (userListener != null) {
            userListener.onCheckedChanged(button, checked);
         }
      });
   }

   @Override
   public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
      userListener = listener;
   }
}
