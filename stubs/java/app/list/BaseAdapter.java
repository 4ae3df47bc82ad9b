// Stand-in for AndroidX RecyclerView.Adapter under the name the app's printer list uses.
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
