// Stand-in for AndroidX RecyclerView.ViewHolder under the name the app's order detail rows use.
package app.recycler;

import android.view.View;

public abstract class ItemHolder extends e1.g1_2 {
   public ItemHolder(View itemView) {
      super(itemView);
   }
}
