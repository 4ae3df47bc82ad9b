/*
 * Runs one of two actions chosen by kind. Kind 9 returns at once. Every other kind casts owner to
 * NotificationViewModel and calls refreshToken, so an owner of another type throws
 * ClassCastException when run.
 */
package androidx.activity;

import app.printer.NotificationViewModel;

/**
 * R8 merged the app's small Runnables under this name; kind picks the one.
 */
public final class AppRunnable implements Runnable {
   public final int kind;
   public final Object owner;

   public AppRunnable(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 9:
            // 9: posted by PrinterDetailFragment.updateHeader once the back-key row is shown. Its
            // body is not in the checkout, so nothing is done here.
            return;
         default:
            // 8: the 30-minute session refresh
            ((NotificationViewModel) this.owner).refreshToken();
            return;
      }
   }
}
