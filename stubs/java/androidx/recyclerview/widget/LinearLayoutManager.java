// Stand-in for AndroidX LinearLayoutManager: tells its RecyclerView to lay the rows out vertically or horizontally.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
   public static final int VERTICAL = RecyclerView.VERTICAL;

   private int orientation = VERTICAL;

   public LinearLayoutManager(Context context) {
   }

   public int getOrientation() {
      return orientation;
   }

   public void setOrientation(int orientation) {
      if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
         throw new IllegalArgumentException("invalid orientation:" + orientation);
      }
      this.orientation = orientation;
      if (recyclerView != null) {
         recyclerView.applyOrientation();
      }
   }
}
