// Stand-in for Material TabLayoutMediator: makes one tab per ViewPager2 page and keeps the selected tab and the current page in step both ways.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
   private final TabLayout tabLayout;
   private final ViewPager2 viewPager;
   private final TabConfigurationStrategy tabConfigurationStrategy;
   private RecyclerView.Adapter adapter;
   private boolean attached;

   /** Sets up the tab made for a page (its text or custom view). */
   public interface TabConfigurationStrategy {
      void onConfigureTab(TabLayout.Tab tab, int position);
   }

   public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy tabConfigurationStrategy) {
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
      this.tabConfigurationStrategy = tabConfigurationStrategy;
   }

   /** Creates the tabs now and links tab selection and page changes; the pager must have its adapter. */
   public void attach() {
      if (attached) {
         throw new IllegalStateException("TabLayoutMediator is already attached");
      }
      adapter = viewPager.getAdapter();
      if (adapter == null) {
         throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
      }
      attached = true;
      // Only page selection is followed, not scrolling, so the indicator does not track a drag
      // between pages as the library's mediator makes it do.
      viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
               tabLayout.selectTab(tabLayout.getTabAt(position));
            }
         }
      });
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), true);
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }
      });
      // Only a full onChanged rebuilds the tabs; the library's mediator also rebuilds on item
      // range inserts, removals, changes and moves.
      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
         @Override
         public void onChanged() {
            populateTabs();
         }
      });
      populateTabs();
   }

   private void populateTabs() {
      tabLayout.removeAllTabs();
      int count = adapter.getItemCount();
      for (int i = 0; i < count; i++) {
         TabLayout.Tab tab = tabLayout.newTab();
         tabConfigurationStrategy.onConfigureTab(tab, i);
         tabLayout.addTab(tab, false);
      }
      if (count > 0) {
         int current = Math.min(viewPager.getCurrentItem(), count - 1);
         if (current != tabLayout.getSelectedTabPosition()) {
            tabLayout.selectTab(tabLayout.getTabAt(current));
         }
      }
   }
}
