/*
 * One binding class for two layouts. The public constructor fills the toolbar, progress and title
 * views and leaves the tab views null, while bind and inflate fill icon, label and indicator and
 * leave the toolbar views null. Callers must read only the fields of the form they built.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.epson.port.R;

/**
 * The binding of a bar item: the app bar's navigation bar (toolbar, progress, title) or a tab
 * (icon, label, indicator). Each form fills the views it has.
 */
public final class TabItemBinding {
   public final View root;
   public final Toolbar toolbar;
   public final ProgressBar progressBar;
   public final TextView titleText;
   public final ImageView icon;
   public final TextView label;
   public final View indicator;

   public TabItemBinding(Toolbar root, Toolbar toolbar, ProgressBar progressBar, TextView titleText) {
      // root and toolbar may be the same Toolbar; the three tab fields are left null.
      this(root, toolbar, progressBar, titleText, null, null, null);
   }

   private TabItemBinding(View root, Toolbar toolbar, ProgressBar progressBar, TextView titleText, ImageView icon, TextView label, View indicator) {
      this.root = root;
      this.toolbar = toolbar;
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.icon = icon;
      this.label = label;
      this.indicator = indicator;
   }

   public static TabItemBinding bind(View root) {
      // findViewById returns null for an id it cannot find, and nothing here checks the result, so
      // any of the three tab views can be null.
      return new TabItemBinding(root, null, null, null, root.findViewById(R.id.tab_icon), root.findViewById(R.id.tab_label), root.findViewById(R.id.tab_indicator));
   }

   public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return bind(inflater.inflate(R.layout.tab_item, parent, attachToParent));
   }
}
