/*
 * Draws a line over a Material carousel for each entry in keylines. Each pass sets the stroke
 * width from a dimension resource and the colour magenta. Each line is drawn at x = 0, from the
 * layout manager's G() value down to its bottom padding edge. The RecyclerView must use a
 * CarouselLayoutManager, or the casts in draw throw.
 */
package app.ixdemex;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.epson.port.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import app.recycler.ItemDecorationBase;
import app.recycler.LayoutManagerBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class IxdeMexDecoration extends ItemDecorationBase {

    public final Paint debugPaint;
    /**
     * Starts as an empty unmodifiable list, so draw paints nothing until the field is replaced.
     * Its elements must be Keyline, or the cast in draw fails.
     */
    public List keylines;

    public IxdeMexDecoration() {
        Paint paint = new Paint();
        this.debugPaint = paint;
        this.keylines = Collections.unmodifiableList(new ArrayList());
        // This width only lasts until the first draw, which replaces it with the dimension
        // resource.
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void draw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.debugPaint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator iterator = this.keylines.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            // Every keyline is drawn at the same x, so several entries produce overlapping lines.
            Keyline keyline = (Keyline) iterator.next();

            keyline.getClass();
            float startWeight = 1.0f - 0.0f;
            // The blend weight is 0, so each channel is channel(MAGENTA) * 1.0 + channel(BLUE)
            // * 0.0. The colour always stays magenta.
            paint.setColor(Color.argb((int) ((Color.alpha(Color.MAGENTA) * startWeight) + (Color.alpha(Color.BLUE) * 0.0f)), (int) ((Color.red(Color.MAGENTA) * startWeight) + (Color.red(Color.BLUE) * 0.0f)), (int) ((Color.green(Color.MAGENTA) * startWeight) + (Color.green(Color.BLUE) * 0.0f)), (int) ((startWeight * Color.blue(Color.MAGENTA)) + (0.0f * Color.blue(Color.BLUE)))));
            keyline.getClass();
            // Throws ClassCastException when the RecyclerView uses any layout manager other than
            // CarouselLayoutManager.
            float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).G();
            keyline.getClass();

            LayoutManagerBase layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // Vertical line at x = 0 from top down to the bottom padding edge.
            canvas.drawLine(0.0f, top, 0.0f, layoutManager.height - layoutManager.getPaddingBottom(), paint);
        }
    }
}
