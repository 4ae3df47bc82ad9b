// Stand-in for AndroidX RecyclerView: a scrolling list that creates and binds one holder per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items are laid out in a vertical (or horizontal) LinearLayout inside a ScrollView. Nothing
 * is shown until both an adapter and a layout manager are set, as in the library.
 */
public class RecyclerView extends ScrollView {
   public static final int HORIZONTAL = 0;
   public static final int VERTICAL = 1;

   private final LinearLayout content;
   private final List<ViewHolder> holders = new ArrayList<>();
   private final AdapterDataObserver observer = new AdapterDataObserver() {
      @Override
      public void onChanged() {
         rebuild();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
         rebind(positionStart, itemCount);
      }
   };
   private Adapter adapter;
   private LayoutManager layoutManager;

   public RecyclerView(Context context) {
      this(context, null);
   }

   public RecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setFillViewport(true);
      content = new LinearLayout(context);
      content.setOrientation(LinearLayout.VERTICAL);
      addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   public Adapter getAdapter() {
      return adapter;
   }

   public void setAdapter(Adapter adapter) {
      if (this.adapter != null) {
         this.adapter.unregisterAdapterDataObserver(observer);
      }
      this.adapter = adapter;
      if (adapter != null) {
         adapter.registerAdapterDataObserver(observer);
      }
      rebuild();
   }

   public LayoutManager getLayoutManager() {
      return layoutManager;
   }

   public void setLayoutManager(LayoutManager layoutManager) {
      if (this.layoutManager != null) {
         this.layoutManager.recyclerView = null;
      }
      this.layoutManager = layoutManager;
      if (layoutManager != null) {
         layoutManager.recyclerView = this;
      }
      applyOrientation();
      rebuild();
   }

   void applyOrientation() {
      int orientation = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation() : VERTICAL;
      content.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
   }

   /** Drops every row and creates and binds a fresh holder for each position. */
   private void rebuild() {
      content.removeAllViews();
      holders.clear();
      if (adapter == null || layoutManager == null) {
         return;
      }
      int count = adapter.getItemCount();
      for (int position = 0; position < count; position++) {
         ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(position));
         adapter.bindViewHolder(holder, position);
         holders.add(holder);
         content.addView(holder.itemView);
      }
   }

   /** Binds the given rows again, with a new holder where the view type changed. */
   private void rebind(int positionStart, int itemCount) {
      if (adapter == null || layoutManager == null) {
         return;
      }
      if (adapter.getItemCount() != holders.size()) {
         rebuild();
         return;
      }
      for (int position = positionStart; position < positionStart + itemCount && position < holders.size(); position++) {
         ViewHolder holder = holders.get(position);
         int type = adapter.getItemViewType(position);
         if (holder.itemViewType != type) {
            content.removeViewAt(position);
            holder = adapter.createViewHolder(this, type);
            holders.set(position, holder);
            content.addView(holder.itemView, position);
         }
         adapter.bindViewHolder(holder, position);
      }
   }

   /** Base of the adapters that supply the list's rows. */
   public abstract static class Adapter<VH extends ViewHolder> {
      /** The adapter's observers. */
      public final AdapterDataObservable mObservable = new AdapterDataObservable();

      public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

      public abstract void onBindViewHolder(VH holder, int position);

      public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
         onBindViewHolder(holder, position);
      }

      public abstract int getItemCount();

      public int getItemViewType(int position) {
         return 0;
      }

      public final VH createViewHolder(RecyclerView parent, int viewType) {
         VH holder = onCreateViewHolder(parent, viewType);
         if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created.");
         }
         holder.itemViewType = viewType;
         return holder;
      }

      public final void bindViewHolder(VH holder, int position) {
         onBindViewHolder(holder, position, Collections.emptyList());
      }

      public void registerAdapterDataObserver(AdapterDataObserver observer) {
         mObservable.observers.add(observer);
      }

      public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
         mObservable.observers.remove(observer);
      }

      public final void notifyDataSetChanged() {
         mObservable.notifyChanged();
      }

      public final void notifyItemChanged(int position) {
         mObservable.notifyItemChanged(position);
      }
   }

   /** The observers registered with one adapter. */
   public static class AdapterDataObservable {
      final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

      void notifyChanged() {
         for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onChanged();
         }
      }

      /** Tells the observers that the item at position changed. */
      public void notifyItemChanged(int position) {
         for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(position, 1);
         }
      }
   }

   /** Receives an adapter's change notifications. */
   public abstract static class AdapterDataObserver {
      public void onChanged() {
      }

      public void onItemRangeChanged(int positionStart, int itemCount) {
         onChanged();
      }
   }

   /** Holds the view of one row. */
   public abstract static class ViewHolder {
      public final View itemView;
      int itemViewType;

      public ViewHolder(View itemView) {
         if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
         }
         this.itemView = itemView;
      }
   }

   /** Base of the layout managers; the list takes its orientation from a LinearLayoutManager. */
   public abstract static class LayoutManager {
      RecyclerView recyclerView;
   }
}
