/*
 * A Toolbar that paints its own background: the left and right halves in two Paints, and an
 * optional bitmap scaled to the full height and centred. All of this is drawn before super.onDraw.
 */
package com.epson.port.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app bar's toolbar: its left and right halves are filled with their paints and the centre
 * bitmap is drawn in the middle, under the toolbar's own views.
 */
public final class PortToolbar extends Toolbar {
   public Bitmap centerBitmap;
   public final Paint leftPaint = new Paint();
   public final Paint rightPaint = new Paint();

   public PortToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      // ViewGroups skip onDraw by default; without this call the halves and the bitmap would never
      // be painted.
      setWillNotDraw(false);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      int width = getWidth();
      int height = getHeight();
      canvas.drawRect(0, 0, width / 2f, height, leftPaint);
      canvas.drawRect(width / 2f, 0, width, height, rightPaint);
      Bitmap bitmap = centerBitmap;
      // A zero-height bitmap is skipped, which avoids a division by zero in the scaling.
      if (bitmap != null && bitmap.getHeight() > 0) {
         // Scales to the toolbar height and keeps the aspect ratio. For example, a 300x100 bitmap
         // in a toolbar 56 pixels high gets width 300*56/100 = 168; with a toolbar width of 1080
         // it starts at (1080-168)/2 = 456.
         int scaledWidth = bitmap.getWidth() * height / bitmap.getHeight();
         int left = (width - scaledWidth) / 2;
         canvas.drawBitmap(bitmap, null, new Rect(left, 0, left + scaledWidth, height), null);
      }
      super.onDraw(canvas);
   }
}
