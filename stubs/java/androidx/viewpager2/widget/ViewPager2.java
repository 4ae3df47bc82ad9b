// Stand-in for AndroidX ViewPager2: shows the adapter's page for the current item (pages within the offscreen limit stay created) and tells page-change callbacks; no swiping.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are created with pageParent as parent but added to this view, not to a RecyclerView as in
 * the library.
 */
public final class ViewPager2 extends ViewGroup {
   /** The parent handed to the adapter when it creates a page (the pager's inner list in the library). */
   private final RecyclerView pageParent;
   private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
   private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
   private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
         recreatePages();
      }
   };
   private RecyclerView.Adapter adapter;
   private int currentItem;
   private int offscreenPageLimit = -1;
   private boolean userInputEnabled = true;

   public ViewPager2(Context context) {
      this(context, null);
   }

   public ViewPager2(Context context, AttributeSet attrs) {
      super(context, attrs);
      pageParent = new RecyclerView(context);
   }

   /** Base of the listeners told when the current page changes. */
   public abstract static class OnPageChangeCallback {
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      public void onPageSelected(int position) {
      }

      public void onPageScrollStateChanged(int state) {
      }
   }

   public RecyclerView.Adapter getAdapter() {
      return adapter;
   }

   public void setAdapter(RecyclerView.Adapter adapter) {
      if (this.adapter != null) {
         this.adapter.unregisterAdapterDataObserver(observer);
      }
      this.adapter = adapter;
      if (adapter != null) {
         adapter.registerAdapterDataObserver(observer);
      }
      currentItem = 0;
      recreatePages();
   }

   public int getCurrentItem() {
      return currentItem;
   }

   public void setCurrentItem(int item) {
      setCurrentItem(item, true);
   }

   public void setCurrentItem(int item, boolean smoothScroll) {
      if (adapter == null || adapter.getItemCount() <= 0) {
         return;
      }
      item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
      if (item == currentItem) {
         return;
      }
      // The smoothScroll argument is ignored and onPageScrollStateChanged is never called, while
      // the library animates and reports the settling and idle states.
      currentItem = item;
      showPages();
      for (int i = 0; i < callbacks.size(); i++) {
         callbacks.get(i).onPageSelected(item);
         callbacks.get(i).onPageScrolled(item, 0f, 0);
      }
   }

   public void setOffscreenPageLimit(int limit) {
      if (limit < 1 && limit != -1) {
         throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
      }
      offscreenPageLimit = limit;
      showPages();
   }

   public boolean isUserInputEnabled() {
      return userInputEnabled;
   }

   public void setUserInputEnabled(boolean enabled) {
      // This value is only stored, while the library stops the user from dragging pages when it is
      // false.
      userInputEnabled = enabled;
   }

   public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
      callbacks.add(callback);
   }

   private void recreatePages() {
      removeAllViews();
      pages.clear();
      showPages();
   }

   /** Creates and binds the current page and those within the offscreen limit; only the current one is visible. */
   @SuppressWarnings("unchecked")
   private void showPages() {
      if (adapter == null) {
         return;
      }
      int count = adapter.getItemCount();
      if (count <= 0) {
         return;
      }
      currentItem = Math.max(0, Math.min(currentItem, count - 1));
      // With the default of -1, only the current page is created here, while the library leaves
      // neighbouring pages to its RecyclerView's layout and caching.
      int limit = Math.max(0, offscreenPageLimit);
      for (int position = Math.max(0, currentItem - limit); position <= Math.min(count - 1, currentItem + limit); position++) {
         if (pages.get(position) == null) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(pageParent, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            pages.put(position, holder);
            addView(holder.itemView);
         }
      }
      for (int i = 0; i < pages.size(); i++) {
         pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? VISIBLE : INVISIBLE);
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
      int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
      setMeasuredDimension(width, height);
      int w = Math.max(0, width - getPaddingLeft() - getPaddingRight());
      int h = Math.max(0, height - getPaddingTop() - getPaddingBottom());
      for (int i = 0; i < getChildCount(); i++) {
         getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
      }
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         // All pages lie over each other at the padding corner, while the library places them side
         // by side in its RecyclerView.
         child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
      }
   }

   @Override
   protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
      return p != null;
   }

   @Override
   protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
      return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
   }
}
