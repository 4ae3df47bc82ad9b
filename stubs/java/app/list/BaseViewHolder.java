// Stand-in for AndroidX RecyclerView.ViewHolder under the name the app's printer list uses.
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public BaseViewHolder(View itemView) {
      super(itemView);
   }
}
