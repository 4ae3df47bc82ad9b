// Stand-in for AndroidX DrawerLayout: content child plus a start/end drawer child shown over it, no animation.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DrawerLayout extends ViewGroup {
   public static final int LOCK_MODE_UNLOCKED = 0;
   public static final int LOCK_MODE_LOCKED_CLOSED = 1;
   public static final int LOCK_MODE_LOCKED_OPEN = 2;

   private static final int SCRIM_COLOR = 0x99000000;
   private static final int MIN_DRAWER_MARGIN_DP = 64;

   /** The drawer listeners; created by the caller on first use. */
   public List<DrawerListener> mListeners;

   private int lockMode = LOCK_MODE_UNLOCKED;

   public DrawerLayout(Context context) {
      this(context, null);
   }

   public DrawerLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      setWillNotDraw(false);
   }

   public interface DrawerListener {
      void onDrawerSlide(View drawerView, float slideOffset);

      void onDrawerOpened(View drawerView);

      void onDrawerClosed(View drawerView);

      void onDrawerStateChanged(int newState);
   }

   /** The drawer child whose layout_gravity matches the given (relative) gravity, or null. */
   public View findDrawerWithGravity(int gravity) {
      int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (drawerSide(child) == wanted) {
            return child;
         }
      }
      return null;
   }

   /** Whether the given drawer child is open. */
   public static boolean isDrawerOpen(View drawer) {
      ViewGroup.LayoutParams lp = drawer.getLayoutParams();
      // Non-drawer params give false here; the library's isDrawerOpen is an instance method and
      // throws IllegalArgumentException for a view that is not a drawer.
      return lp instanceof LayoutParams && ((LayoutParams) lp).open;
   }

   /** Opens the start drawer. */
   public void open() {
      View drawer = findDrawerWithGravity(Gravity.START);
      if (drawer == null) {
         throw new IllegalArgumentException("No drawer view found with gravity START");
      }
      setOpen(drawer, true);
   }

   /** Closes every open drawer. */
   public void closeDrawers(boolean peekingOnly) {
      // With peekingOnly true nothing closes here, while the library closes the drawers that are
      // only peeking.
      if (peekingOnly) {
         return;
      }
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (isDrawer(child)) {
            setOpen(child, false);
         }
      }
   }

   public void setDrawerLockMode(int lockMode) {
      this.lockMode = lockMode;
      if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
         closeDrawers(false);
      } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
         // Only the start drawer is opened; the library applies the lock mode to both edges and
         // opens whichever drawer exists.
         View drawer = findDrawerWithGravity(Gravity.START);
         if (drawer != null) {
            setOpen(drawer, true);
         }
      }
   }

   private void setOpen(View drawer, boolean open) {
      LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
      if (lp.open == open) {
         return;
      }
      lp.open = open;
      drawer.setVisibility(open ? VISIBLE : INVISIBLE);
      requestLayout();
      invalidate();
      // Listeners hear the change at once, with a slide offset of exactly 0 or 1, and
      // onDrawerStateChanged is never called; the library reports dragging, settling and idle
      // states as the drawer animates.
      if (mListeners != null) {
         for (int i = mListeners.size() - 1; i >= 0; i--) {
            DrawerListener listener = mListeners.get(i);
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
               listener.onDrawerOpened(drawer);
            } else {
               listener.onDrawerClosed(drawer);
            }
         }
      }
   }

   private int drawerSide(View child) {
      ViewGroup.LayoutParams p = child.getLayoutParams();
      if (!(p instanceof LayoutParams)) {
         return 0;
      }
      return Gravity.getAbsoluteGravity(((LayoutParams) p).gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
   }

   private boolean isDrawer(View child) {
      int side = drawerSide(child);
      return side == Gravity.LEFT || side == Gravity.RIGHT;
   }

   private boolean anyDrawerOpen() {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (isDrawer(child) && isDrawerOpen(child)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void onViewAdded(View child) {
      super.onViewAdded(child);
      if (isDrawer(child) && !isDrawerOpen(child)) {
         child.setVisibility(INVISIBLE);
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Any measure mode is taken as exact here; outside edit mode the library throws
      // IllegalArgumentException unless both modes are EXACTLY.
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      setMeasuredDimension(width, height);
      int minMargin = (int) (MIN_DRAWER_MARGIN_DP * getResources().getDisplayMetrics().density + 0.5f);
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() == GONE) {
            continue;
         }
         LayoutParams lp = (LayoutParams) child.getLayoutParams();
         if (isDrawer(child)) {
            int wSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), minMargin + lp.leftMargin + lp.rightMargin, lp.width);
            int hSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(wSpec, hSpec);
         } else {
            int w = Math.max(0, width - lp.leftMargin - lp.rightMargin);
            int h = Math.max(0, height - lp.topMargin - lp.bottomMargin);
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
         }
      }
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      int width = r - l;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() == GONE) {
            continue;
         }
         LayoutParams lp = (LayoutParams) child.getLayoutParams();
         int cw = child.getMeasuredWidth();
         int ch = child.getMeasuredHeight();
         if (isDrawer(child)) {
            int left;
            if (drawerSide(child) == Gravity.LEFT) {
               left = lp.open ? lp.leftMargin : -cw;
            } else {
               left = lp.open ? width - cw - lp.rightMargin : width;
            }
            child.layout(left, lp.topMargin, left + cw, lp.topMargin + ch);
         } else {
            child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + cw, lp.topMargin + ch);
         }
      }
   }

   @Override
   protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
      boolean result = super.drawChild(canvas, child, drawingTime);
      if (!isDrawer(child) && anyDrawerOpen()) {
         canvas.save();
         canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
         // The scrim is drawn at full strength while any drawer is open, where the library fades
         // it with the slide offset.
         canvas.drawColor(SCRIM_COLOR);
         canvas.restore();
      }
      return result;
   }

   /** A touch on the scrim outside an open drawer closes it, unless the drawer is locked open. */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Edge swipes never open a drawer here; the library intercepts them to drag drawers open.
      return ev.getActionMasked() == MotionEvent.ACTION_DOWN && touchOnScrim(ev);
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
         return touchOnScrim(ev);
      }
      if (ev.getActionMasked() == MotionEvent.ACTION_UP && lockMode != LOCK_MODE_LOCKED_OPEN) {
         closeDrawers(false);
      }
      return true;
   }

   private boolean touchOnScrim(MotionEvent ev) {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (isDrawer(child) && isDrawerOpen(child)) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            return x < child.getLeft() || x >= child.getRight() || y < child.getTop() || y >= child.getBottom();
         }
      }
      return false;
   }

   @Override
   protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
      return p instanceof LayoutParams;
   }

   @Override
   protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
      return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
   }

   @Override
   protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
      return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
   }

   @Override
   public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new LayoutParams(getContext(), attrs);
   }

   /** Layout params with the drawer gravity and the open state of a drawer child. */
   public static class LayoutParams extends ViewGroup.MarginLayoutParams {
      public int gravity = Gravity.NO_GRAVITY;
      boolean open;

      public LayoutParams(Context c, AttributeSet attrs) {
         super(c, attrs);
         TypedArray a = c.obtainStyledAttributes(attrs, new int[] { android.R.attr.layout_gravity });
         gravity = a.getInt(0, Gravity.NO_GRAVITY);
         a.recycle();
      }

      public LayoutParams(int width, int height) {
         super(width, height);
      }

      public LayoutParams(MarginLayoutParams source) {
         super(source);
      }

      public LayoutParams(ViewGroup.LayoutParams source) {
         super(source);
      }
   }
}
