/*
 * A global-layout listener whose kind selects the action. Kind 4 casts owner to PortActivity and
 * invalidates the toolbar view held in its content binding; every other kind does nothing. The
 * listener never removes itself.
 */
package listeners;

import android.view.ViewTreeObserver;

import app.ui2.ContentBinding;

import com.epson.port.activity.PortActivity;

/**
 * R8 merged the app's global-layout listeners under this name; kind picks the one.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int kind;
   public final Object owner;

   public LayoutListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onGlobalLayout() {
      // Because the listener stays registered, kind 4 invalidates the toolbar after every layout
      // pass, not only the first.
      switch (this.kind) {
         case 4:
            // The toolbar has its new size: it draws its halves and centre bitmap again.
            PortActivity activity = (PortActivity) this.owner;
            ((android.view.View) ((ContentBinding) activity.getActivityPortBinding().contentBinding).toolbarOrWarningItem).invalidate();
            return;
         default:
            // 5: the login logo has been laid out; it needs nothing more.
            return;
      }
   }
}
