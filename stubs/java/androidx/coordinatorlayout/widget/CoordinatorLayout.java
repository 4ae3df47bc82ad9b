// Stand-in for AndroidX CoordinatorLayout: stacks children like a FrameLayout; a child with a layout_behavior (the app bar scrolling behaviour) is placed below the AppBarLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Extends FrameLayout, so children stack by gravity, whereas CoordinatorLayout extends ViewGroup
 * and positions children through their Behaviors, anchors and keylines.
 */
public class CoordinatorLayout extends FrameLayout {
   public CoordinatorLayout(Context context) {
      super(context);
   }

   public CoordinatorLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private View appBar() {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child instanceof AppBarLayout && child.getVisibility() != GONE) {
            return child;
         }
      }
      return null;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      View appBar = appBar();
      if (appBar == null) {
         return;
      }
      LayoutParams barLp = (LayoutParams) appBar.getLayoutParams();
      int used = barLp.topMargin + appBar.getMeasuredHeight() + barLp.bottomMargin;
      int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
      int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() != GONE && ((LayoutParams) child.getLayoutParams()).belowAppBar) {
            measureChildWithMargins(child, widthSpec, 0, heightSpec, used);
         }
      }
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      View appBar = appBar();
      if (appBar == null) {
         return;
      }
      int barBottom = appBar.getBottom() + ((LayoutParams) appBar.getLayoutParams()).bottomMargin;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         LayoutParams lp = (LayoutParams) child.getLayoutParams();
         if (child.getVisibility() != GONE && lp.belowAppBar) {
            int childTop = barBottom + lp.topMargin;
            child.layout(child.getLeft(), childTop, child.getLeft() + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
         }
      }
   }

   @Override
   protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
      return p instanceof LayoutParams;
   }

   @Override
   protected LayoutParams generateDefaultLayoutParams() {
      // Defaults to match_parent, whereas CoordinatorLayout's default params are wrap_content.
      return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
   }

   @Override
   protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
      return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
   }

   @Override
   public LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new LayoutParams(getContext(), attrs);
   }

   /** Frame layout params that also note whether the child has a layout_behavior. */
   public static class LayoutParams extends FrameLayout.LayoutParams {
      boolean belowAppBar;

      public LayoutParams(Context c, AttributeSet attrs) {
         super(c, attrs);
         if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
               // Any layout_behavior value counts and no Behavior is created, so nothing scrolls
               // or collapses, whereas CoordinatorLayout instantiates the named Behavior class.
               if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                  belowAppBar = true;
               }
            }
         }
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
