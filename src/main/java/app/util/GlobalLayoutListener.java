/*
 * Waits for a ViewGroup to get a non-zero size, then unregisters itself and passes the view and
 * activity to LayoutUtils.share, which draws the view into an image.
 */
package app.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

/**
 * Shares the view once it has been laid out, then stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final ViewGroup view;
   public final FragmentActivity activity;

   public GlobalLayoutListener(ViewGroup view, FragmentActivity activity) {
      this.view = view;
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      // Layout passes that leave the width or height at 0 are ignored, and the listener stays
      // registered. Removing it before sharing keeps this registration from sharing twice.
      if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
         this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         LayoutUtils.share(this.view, this.activity);
      }
   }
}
