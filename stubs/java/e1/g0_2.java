// Stand-in for AndroidX RecyclerView.Adapter under its obfuscated name (e1.g0_2; a = getItemCount, c = getItemViewType, f = onBindViewHolder, h = onCreateViewHolder).
package e1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g0_2 extends RecyclerView.Adapter<g1_2> {
   public abstract int a();

   public int c(int position) {
      return 0;
   }

   public abstract void f(g1_2 holder, int position);

   public abstract g1_2 h(RecyclerView parent, int viewType);

   @Override
   public final int getItemCount() {
      return a();
   }

   @Override
   public final int getItemViewType(int position) {
      return c(position);
   }

   @Override
   public final void onBindViewHolder(g1_2 holder, int position) {
      f(holder, position);
   }

   @Override
   public final g1_2 onCreateViewHolder(RecyclerView parent, int viewType) {
      return h(parent, viewType);
   }
}
