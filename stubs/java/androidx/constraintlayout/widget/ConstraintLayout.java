// Stand-in for AndroidX ConstraintLayout: places each child by its side constraints (to parent or to a sibling), margins and bias; no chains, ratios, guidelines or barriers.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Constraints are read by attribute name from the layout XML (app:layout_constraintTop_toTopOf
 * and the like; "parent" or a sibling id). Start/end are taken as left/right. A 0dp size fills
 * the space between the two anchors; match_parent fills the parent.
 */
public class ConstraintLayout extends ViewGroup {
   public ConstraintLayout(Context context) {
      super(context);
   }

   public ConstraintLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int wMode = MeasureSpec.getMode(widthMeasureSpec);
      int hMode = MeasureSpec.getMode(heightMeasureSpec);
      int w = wMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(widthMeasureSpec);
      int h = hMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(heightMeasureSpec);
      solve(w, h);
      int width = w;
      int height = h;
      if (wMode != MeasureSpec.EXACTLY || hMode != MeasureSpec.EXACTLY) {
         int maxRight = 0;
         int maxBottom = 0;
         for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
               maxRight = Math.max(maxRight, lp.right + lp.rightMargin);
               maxBottom = Math.max(maxBottom, lp.bottom + lp.bottomMargin);
            }
         }
         if (wMode != MeasureSpec.EXACTLY) {
            width = Math.max(maxRight + getPaddingRight(), getSuggestedMinimumWidth());
            width = wMode == MeasureSpec.AT_MOST ? Math.min(width, w) : width;
         }
         if (hMode != MeasureSpec.EXACTLY) {
            height = Math.max(maxBottom + getPaddingBottom(), getSuggestedMinimumHeight());
            height = hMode == MeasureSpec.AT_MOST ? Math.min(height, h) : height;
         }
         if (width != w || height != h) {
            solve(width, height);
         }
      }
      setMeasuredDimension(width, height);
   }

   /** Measures every child and works out its bounds for a parent of the given size. */
   private void solve(int width, int height) {
      int count = getChildCount();
      int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
      int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
      for (int i = 0; i < count; i++) {
         View child = getChildAt(i);
         LayoutParams lp = (LayoutParams) child.getLayoutParams();
         lp.resolvedH = false;
         lp.resolvedV = false;
         if (child.getVisibility() != GONE) {
            int wSize = lp.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width;
            child.measure(sizeSpec(wSize, innerW - lp.leftMargin - lp.rightMargin), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
         }
      }
      resolve(true, width);
      for (int i = 0; i < count; i++) {
         View child = getChildAt(i);
         LayoutParams lp = (LayoutParams) child.getLayoutParams();
         if (child.getVisibility() != GONE) {
            int hSpec = lp.height == 0 ? MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.AT_MOST) : sizeSpec(lp.height, innerH - lp.topMargin - lp.bottomMargin);
            child.measure(MeasureSpec.makeMeasureSpec(lp.right - lp.left, MeasureSpec.EXACTLY), hSpec);
         }
      }
      resolve(false, height);
      for (int i = 0; i < count; i++) {
         View child = getChildAt(i);
         LayoutParams lp = (LayoutParams) child.getLayoutParams();
         if (child.getVisibility() != GONE && lp.height == 0) {
            child.measure(MeasureSpec.makeMeasureSpec(lp.right - lp.left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.bottom - lp.top, MeasureSpec.EXACTLY));
         }
      }
   }

   private static int sizeSpec(int size, int available) {
      available = Math.max(0, available);
      if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
         return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
      }
      if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
         return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
      }
      return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
   }

   /** Resolves the children along one axis, repeating until the sibling anchors are known. */
   private void resolve(boolean horizontal, int parentSize) {
      int count = getChildCount();
      int remaining = count;
      boolean ignoreSiblings = false;
      while (remaining > 0) {
         int before = remaining;
         for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (horizontal ? lp.resolvedH : lp.resolvedV) {
               continue;
            }
            if (place(child, lp, horizontal, parentSize, ignoreSiblings)) {
               remaining--;
            }
         }
         // a cycle or a missing sibling: place the rest as if those anchors were unset
         ignoreSiblings = remaining == before;
      }
   }

   private boolean place(View child, LayoutParams lp, boolean horizontal, int parentSize, boolean ignoreSiblings) {
      boolean gone = child.getVisibility() == GONE;
      int startPad = horizontal ? getPaddingLeft() : getPaddingTop();
      int endPad = horizontal ? getPaddingRight() : getPaddingBottom();
      int[] anchors = horizontal
         ? new int[] { lp.leftToLeft, lp.leftToRight, lp.rightToLeft, lp.rightToRight }
         : new int[] { lp.topToTop, lp.topToBottom, lp.bottomToTop, lp.bottomToBottom };
      int startAnchor = Integer.MIN_VALUE;
      int endAnchor = Integer.MIN_VALUE;
      for (int k = 0; k < 4; k++) {
         int target = anchors[k];
         if (target == LayoutParams.UNSET) {
            continue;
         }
         boolean targetEnd = k == 1 || k == 3;
         int pos;
         if (target == LayoutParams.PARENT_ID) {
            pos = targetEnd ? parentSize - endPad : startPad;
         } else {
            View other = findSibling(target);
            if (other == null || ignoreSiblings) {
               continue;
            }
            LayoutParams olp = (LayoutParams) other.getLayoutParams();
            if (!(horizontal ? olp.resolvedH : olp.resolvedV)) {
               return false;
            }
            pos = horizontal ? (targetEnd ? olp.right : olp.left) : (targetEnd ? olp.bottom : olp.top);
         }
         if (k < 2) {
            startAnchor = pos;
         } else {
            endAnchor = pos;
         }
      }
      int size = gone ? 0 : (horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight());
      int layoutSize = horizontal ? lp.width : lp.height;
      int startMargin = gone ? 0 : (horizontal ? lp.leftMargin : lp.topMargin);
      int endMargin = gone ? 0 : (horizontal ? lp.rightMargin : lp.bottomMargin);
      float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
      if (layoutSize == ViewGroup.LayoutParams.MATCH_PARENT && !gone) {
         startAnchor = startPad;
         endAnchor = parentSize - endPad;
         layoutSize = 0;
      }
      int start;
      int end;
      if (startAnchor != Integer.MIN_VALUE && endAnchor != Integer.MIN_VALUE) {
         if (layoutSize == 0 && !gone) {
            start = startAnchor + startMargin;
            end = Math.max(start, endAnchor - endMargin);
         } else {
            int free = (endAnchor - endMargin) - (startAnchor + startMargin) - size;
            start = startAnchor + startMargin + Math.round(bias * free);
            end = start + size;
         }
      } else if (startAnchor != Integer.MIN_VALUE) {
         start = startAnchor + startMargin;
         end = start + size;
      } else if (endAnchor != Integer.MIN_VALUE) {
         end = endAnchor - endMargin;
         start = end - size;
      } else {
         start = startPad + startMargin;
         end = start + size;
      }
      if (horizontal) {
         lp.left = start;
         lp.right = end;
         lp.resolvedH = true;
      } else {
         lp.top = start;
         lp.bottom = end;
         lp.resolvedV = true;
      }
      return true;
   }

   private View findSibling(int id) {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getId() == id) {
            return child;
         }
      }
      return null;
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
         }
      }
   }

   @Override
   protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
      return p instanceof LayoutParams;
   }

   @Override
   protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
      return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   }

   @Override
   protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
      return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
   }

   @Override
   public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new LayoutParams(getContext(), attrs);
   }

   /** Layout params holding a child's constraints. */
   public static class LayoutParams extends ViewGroup.MarginLayoutParams {
      public static final int PARENT_ID = 0;
      public static final int UNSET = -1;

      public int leftToLeft = UNSET;
      public int leftToRight = UNSET;
      public int rightToLeft = UNSET;
      public int rightToRight = UNSET;
      public int topToTop = UNSET;
      public int topToBottom = UNSET;
      public int bottomToTop = UNSET;
      public int bottomToBottom = UNSET;
      public float horizontalBias = 0.5f;
      public float verticalBias = 0.5f;

      int left;
      int top;
      int right;
      int bottom;
      boolean resolvedH;
      boolean resolvedV;

      public LayoutParams(Context c, AttributeSet attrs) {
         super(c, attrs);
         if (attrs == null) {
            return;
         }
         for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("layout_constraint")) {
               continue;
            }
            // Only side anchors and bias are read, so baseline, gone-margin, dimension-ratio,
            // percent, min/max and chain-style attributes are dropped, whereas ConstraintLayout
            // applies them all.
            switch (name) {
               case "layout_constraintLeft_toLeftOf":
               // Start and end constraints fill the left and right fields, whereas
               // ConstraintLayout's LayoutParams keeps separate startToStart-style fields and
               // resolves them by layout direction.
               case "layout_constraintStart_toStartOf":
                  leftToLeft = target(attrs, i);
                  break;
               case "layout_constraintLeft_toRightOf":
               case "layout_constraintStart_toEndOf":
                  leftToRight = target(attrs, i);
                  break;
               case "layout_constraintRight_toLeftOf":
               case "layout_constraintEnd_toStartOf":
                  rightToLeft = target(attrs, i);
                  break;
               case "layout_constraintRight_toRightOf":
               case "layout_constraintEnd_toEndOf":
                  rightToRight = target(attrs, i);
                  break;
               case "layout_constraintTop_toTopOf":
                  topToTop = target(attrs, i);
                  break;
               case "layout_constraintTop_toBottomOf":
                  topToBottom = target(attrs, i);
                  break;
               case "layout_constraintBottom_toTopOf":
                  bottomToTop = target(attrs, i);
                  break;
               case "layout_constraintBottom_toBottomOf":
                  bottomToBottom = target(attrs, i);
                  break;
               case "layout_constraintHorizontal_bias":
                  horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                  break;
               case "layout_constraintVertical_bias":
                  verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                  break;
               default:
                  break;
            }
         }
      }

      /** A sibling id (@id/...), or PARENT_ID for "parent" (the enum value 0). */
      private static int target(AttributeSet attrs, int index) {
         int id = attrs.getAttributeResourceValue(index, UNSET);
         if (id != UNSET && id != 0) {
            return id;
         }
         String value = attrs.getAttributeValue(index);
         if (value == null || "parent".equals(value) || "0".equals(value)) {
            return PARENT_ID;
         }
         if (value.startsWith("@")) {
            try {
               return Integer.decode(value.substring(1));
            } catch (NumberFormatException e) {
               return UNSET;
            }
         }
         return PARENT_ID;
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
