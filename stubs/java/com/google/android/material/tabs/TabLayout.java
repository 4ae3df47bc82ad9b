// Stand-in for Material TabLayout: a row of equal-width tabs (text or a custom view) with one selected tab and selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Extends LinearLayout, so the tabs never scroll; the library's TabLayout is a
 * HorizontalScrollView with fixed and scrollable modes.
 */
public class TabLayout extends LinearLayout {
   private final ArrayList<Tab> tabs = new ArrayList<>();
   private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
   private final Paint indicatorPaint = new Paint();
   private final int indicatorHeight;
   private Tab selectedTab;

   public TabLayout(Context context) {
      this(context, null);
   }

   public TabLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOrientation(HORIZONTAL);
      setWillNotDraw(false);
      indicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
      TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.colorAccent });
      indicatorPaint.setColor(a.getColor(0, 0xFF008577));
      a.recycle();
   }

   /** Draws the selection indicator under the selected tab. */
   @Override
   protected void dispatchDraw(Canvas canvas) {
      // The indicator jumps straight to the selected tab, with none of the sliding animation the
      // library's TabLayout shows on a selection change.
      super.dispatchDraw(canvas);
      if (selectedTab != null && selectedTab.view.getParent() == this) {
         View v = selectedTab.view;
         canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), indicatorPaint);
      }
   }

   /** Told when a tab is selected, unselected or selected again. */
   public interface OnTabSelectedListener {
      void onTabSelected(Tab tab);

      void onTabUnselected(Tab tab);

      void onTabReselected(Tab tab);
   }

   public Tab newTab() {
      Tab tab = new Tab();
      tab.parent = this;
      tab.view = new TabView(getContext(), tab);
      return tab;
   }

   public void addTab(Tab tab, boolean setSelected) {
      if (tab.parent != this) {
         throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
      }
      tab.position = tabs.size();
      tabs.add(tab);
      addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
      if (setSelected) {
         tab.select();
      }
   }

   public void removeAllTabs() {
      removeAllViews();
      for (Tab tab : tabs) {
         tab.position = -1;
      }
      tabs.clear();
      selectedTab = null;
   }

   public Tab getTabAt(int index) {
      return index < 0 || index >= tabs.size() ? null : tabs.get(index);
   }

   public int getTabCount() {
      return tabs.size();
   }

   public int getSelectedTabPosition() {
      return selectedTab != null ? selectedTab.position : -1;
   }

   public void addOnTabSelectedListener(OnTabSelectedListener listener) {
      if (!selectedListeners.contains(listener)) {
         selectedListeners.add(listener);
      }
   }

   public void selectTab(Tab tab) {
      Tab current = selectedTab;
      if (current == tab) {
         if (current != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
               selectedListeners.get(i).onTabReselected(tab);
            }
         }
         return;
      }
      selectedTab = tab;
      for (Tab t : tabs) {
         t.view.setSelected(t == tab);
      }
      invalidate();
      if (current != null) {
         for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabUnselected(current);
         }
      }
      if (tab != null) {
         for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
         }
      }
   }

   /** One tab: its text or custom view, and its place in the layout. */
   public static class Tab {
      /** The view that shows this tab in the TabLayout. */
      public TabView view;
      TabLayout parent;
      int position = -1;
      /**
       * Only text and a custom view are kept; the library's Tab also holds an icon, a content
       * description and a tag.
       */
      private CharSequence text;
      private View customView;

      public Tab setText(CharSequence text) {
         this.text = text;
         if (view != null) {
            view.update();
         }
         return this;
      }

      public CharSequence getText() {
         return text;
      }

      public Tab setCustomView(View view) {
         this.customView = view;
         if (this.view != null) {
            this.view.update();
         }
         return this;
      }

      public View getCustomView() {
         return customView;
      }

      public int getPosition() {
         return position;
      }

      public void select() {
         if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
         }
         parent.selectTab(this);
      }
   }

   /** Shows a tab's custom view, or else its text; a click selects the tab. */
   public static class TabView extends LinearLayout {
      private final Tab tab;
      private final TextView textView;

      TabView(Context context, Tab tab) {
         super(context);
         this.tab = tab;
         setGravity(Gravity.CENTER);
         setClickable(true);
         setOnClickListener(v -> tab.select());
         textView = new TextView(context);
         textView.setGravity(Gravity.CENTER);
         addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }

      /**
       * Shows either the custom view or the text alone, never an icon beside the text as the
       * library's TabView can.
       */
      void update() {
         View custom = tab.getCustomView();
         removeAllViews();
         if (custom != null) {
            if (custom.getParent() instanceof ViewGroup) {
               ((ViewGroup) custom.getParent()).removeView(custom);
            }
            addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         } else {
            textView.setText(tab.getText());
            addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         }
      }
   }
}
