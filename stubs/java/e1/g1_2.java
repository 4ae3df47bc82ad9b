// Stand-in for AndroidX RecyclerView.ViewHolder under its obfuscated name (e1.g1_2).
package e1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g1_2 extends RecyclerView.ViewHolder {
   public g1_2(View itemView) {
      super(itemView);
   }
}
