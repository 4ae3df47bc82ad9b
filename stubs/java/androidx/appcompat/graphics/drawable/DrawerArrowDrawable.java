// Stand-in for appcompat DrawerArrowDrawable: a hamburger icon that morphs into an arrow as progress goes 0 to 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
   /** When set, the arrow is drawn mirrored vertically (the drawer is open). */
   public boolean mVerticalMirror;

   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Path path = new Path();
   private final int size;
   private final float barLength;
   private final float barGap;
   private final float arrowHeadLength;
   private final float arrowShaftLength;
   private float progress;

   public DrawerArrowDrawable(Context context) {
      // Sizes and stroke width are fixed dp values and the colour comes from colorControlNormal,
      // whereas appcompat reads them all from the drawerArrowStyle theme attributes.
      float density = context.getResources().getDisplayMetrics().density;
      size = Math.round(24 * density);
      barLength = 18 * density;
      barGap = 3 * density;
      arrowHeadLength = (float) Math.sqrt(2 * 8 * density * 8 * density);
      arrowShaftLength = 16 * density;
      TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.colorControlNormal });
      paint.setColor(a.getColor(0, 0xFFFFFFFF));
      a.recycle();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeJoin(Paint.Join.MITER);
      paint.setStrokeCap(Paint.Cap.BUTT);
      paint.setStrokeWidth(2 * density);
   }

   public void setProgress(float progress) {
      if (this.progress != progress) {
         this.progress = progress;
         invalidateSelf();
      }
   }

   @Override
   public void draw(Canvas canvas) {
      Rect bounds = getBounds();
      float p = progress;
      float thickness = paint.getStrokeWidth();
      // top/bottom bars shorten to the arrow head and turn by up to 45 degrees
      float arrowHeadBarLength = lerp(barLength, arrowHeadLength, p);
      float arrowShaftLength = lerp(barLength, this.arrowShaftLength, p);
      float arrowShaftCut = Math.round(lerp(0, thickness / 2, p));
      float rotation = (float) Math.toRadians(lerp(0, 45, p));
      float arrowWidth = (float) (arrowHeadBarLength * Math.cos(rotation));
      float arrowHeight = (float) (arrowHeadBarLength * Math.sin(rotation));
      float topBottomBarOffset = lerp(barGap + thickness, 0, p);
      path.rewind();
      float arrowEdge = -arrowShaftLength / 2;
      path.moveTo(arrowEdge + arrowShaftCut, 0);
      path.rLineTo(arrowShaftLength - arrowShaftCut * 2, 0);
      path.moveTo(arrowEdge, topBottomBarOffset);
      path.rLineTo(arrowWidth, arrowHeight);
      path.moveTo(arrowEdge, -topBottomBarOffset);
      path.rLineTo(arrowWidth, -arrowHeight);
      path.close();
      canvas.save();
      // Ignores layout direction and always spins, whereas appcompat by default flips the arrow
      // for right-to-left layouts and makes the spin optional.
      canvas.translate(bounds.centerX(), bounds.centerY());
      // the whole icon spins half a turn; mirrored when mVerticalMirror is set
      canvas.rotate(lerp(0, 180, p) * (mVerticalMirror ? -1 : 1));
      canvas.drawPath(path, paint);
      canvas.restore();
   }

   private static float lerp(float a, float b, float t) {
      return a + (b - a) * t;
   }

   @Override
   public int getIntrinsicWidth() {
      return size;
   }

   @Override
   public int getIntrinsicHeight() {
      return size;
   }

   @Override
   public void setAlpha(int alpha) {
      if (alpha != paint.getAlpha()) {
         paint.setAlpha(alpha);
         invalidateSelf();
      }
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
      invalidateSelf();
   }

   @Override
   public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
