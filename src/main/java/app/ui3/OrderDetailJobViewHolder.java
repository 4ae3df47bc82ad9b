/*
 * Holds one job row of an order-detail list and draws its progress strip. The constructor caches
 * four views from the binding. bindJob clears the strip and adds one vertical column per job
 * status: a bordered label above a picture box. A status with items shows an active icon over a
 * progress bar, and that bar is the terminal bar at the last status with items. A status without
 * items shows a plain bar piece when a later status still has items, and an empty box otherwise.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SettingOrBinding;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailJobViewHolder extends RecyclerView.ViewHolder {

	public static int count;
	public static boolean enabled = true;
	public final SettingOrBinding binding;
	public final TextView fileNameView;
	public final TextView quantityView;
	public final TextView notesView;
	public final LinearLayout processLayout;


	/**
	 * Each view taken from the binding is checked non-null before it is stored, throwing
	 * NullPointerException with the given name otherwise; binding itself is stored last.
	 */
	public OrderDetailJobViewHolder(SettingOrBinding binding) {
		super(binding.root());

		TextView fileName = (TextView)binding.d;
		Intrinsics.checkNotNullExpressionValue(fileName, "itemView!!.portOrderDetailListFilename");
		this.fileNameView = fileName;
		TextView quantity = (TextView)binding.h;
		Intrinsics.checkNotNullExpressionValue(quantity, "itemView!!.portOrderDetailListQuantityValue");
		this.quantityView = quantity;
		TextView notes = (TextView)binding.e;
		Intrinsics.checkNotNullExpressionValue(notes, "itemView!!.portOrderDetailListNotesValue");
		this.notesView = notes;
		LinearLayout process = (LinearLayout)binding.f;
		Intrinsics.checkNotNullExpressionValue(process, "itemView!!.portOrderDetailListProcess");
		this.processLayout = process;
		this.binding = binding;
	}

	/**
	 * headerHeight 0 leaves each label at its natural height. Any other value fixes the label at
	 * headerHeight minus iconWidth, so the label and the picture box together fill the header
	 * height. At density 2, iconWidth is 80 px and boxWidth is (int)(156 + 0.5) = 156 px, so
	 * headerHeight 200 gives 120 px labels.
	 */
	public final void bindJob(BackendData.Order.Job job, int headerHeight) {
		ViewGroup columns = this.processLayout;
		// The holder is reused across rows, so the previous job's columns are removed first;
		// otherwise they would pile up.
		if (columns.getChildCount() != 0) {
			columns.removeAllViews();
		}
		SettingOrBinding binding = this.binding;
		Intrinsics.checkNotNull(binding);
		Resources res = binding.root().getContext().getResources();
		DisplayMetrics displayMetrics = res.getDisplayMetrics();
		Intrinsics.checkNotNull(displayMetrics);
		// iconWidth is truncated while boxWidth is rounded: at density 1.5 they come out as 60 px
		// and (int)(117 + 0.5) = 117 px.
		int iconWidth = (int) (displayMetrics.density * 40);
		int boxWidth = (int)(78 * displayMetrics.density + 0.5f);
		int lastActiveIndex;
		int statusIndex = 0;
		int statusCount = job.getStatuses().length;
		while (statusIndex < statusCount) {
			Intrinsics.checkNotNull(binding);
			Context context = binding.root().getContext();
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			context = linearLayout.getContext();
			TextView statusTextview = new TextView(context);
			statusTextview.setWidth(boxWidth);
			if (headerHeight != 0) {
				statusTextview.setHeight(headerHeight - iconWidth);
			}
			statusTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
			statusTextview.setTypeface(Typeface.DEFAULT);
			statusTextview.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams statusTextviewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			statusTextview.setLayoutParams(statusTextviewParams);
			// Padding is 10 dp left and right and 8 dp top and bottom, each truncated to whole
			// pixels.
			statusTextview.setPadding((int)(10 * displayMetrics.density), (int)(8 * displayMetrics.density), (int)(10 * displayMetrics.density), (int)(8 * displayMetrics.density));
			Intrinsics.checkNotNull(binding);
			Context rootContext = binding.root().getContext();
			// initializes ContextCompat before the drawable lookup
			Object lock = ContextCompat.sLock;
			statusTextview.setBackground(ContextCompat.getDrawable(rootContext, R.drawable.border));
			String statusId = job.getStatuses()[statusIndex].getId();
			String statusText;
			// Known ids map to localized strings, and any other id shows the name the backend
			// sent. A null id throws NullPointerException in the string switch.
			switch (statusId) {
				case "print-waiting":	// 印刷待ち
					Intrinsics.checkNotNull(binding);
					Resources resources = binding.root().getContext().getResources();
					statusText = resources.getString(R.string.printing_standby);
					break;
				case "print-colormatching":	// カラー調整
					Intrinsics.checkNotNull(binding);
					res = binding.root().getContext().getResources();
					statusText = res.getString(R.string.print_colormatching);
					break;
				case "print-standby":	// 設定待ち
					Intrinsics.checkNotNull(binding);
					res = binding.root().getContext().getResources();
					statusText = res.getString(R.string.setting_standby);
					break;
				case "print-completed":	// 印刷済み
					Intrinsics.checkNotNull(binding);
					res = binding.root().getContext().getResources();
					statusText = res.getString(R.string.printed);
					break;
				case "print-executing":	// 印刷中
					Intrinsics.checkNotNull(binding);
					res = binding.root().getContext().getResources();
					statusText = res.getString(R.string.printing);
					break;
				case "completed":	// 完了
					Intrinsics.checkNotNull(binding);
					res = binding.root().getContext().getResources();
					statusText = res.getString(R.string.completed);
					break;
				default:
					statusText = job.getStatuses()[statusIndex].getName();
					break;
			}
			statusTextview.setText(statusText);
			lastActiveIndex = -1;
			// Full column width and wrapped height.
			linearLayout.addView(statusTextview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// Finds the last status with a nonzero quantity by scanning from the end, leaving -1
			// when all quantities are zero; each pass gets the same value. Quantities [3, 0, 2, 0]
			// give 2, so column 0 draws icon and bar, column 1 a bar only (2 > 1), column 2 icon
			// and terminal bar, and column 3 an empty box.
			BackendData.Order.JobStatusTotal[] status =  job.getStatuses();
			for (int index = status.length - 1; index >= 0; index--) {
				int quantity = status[index].getQuantity();
				boolean hasItems = quantity != 0 ? true : false;
				if (hasItems == true) {
					lastActiveIndex = index;
					break;
				}
			}

			int imageResId;
			if (job.getStatuses()[statusIndex].getQuantity() == 0) {
				// 枚数なし
				Intrinsics.checkNotNull(binding);
				Context ctx = binding.root().getContext();
				ImageView imagesView = new ImageView(ctx);
				imagesView.setPadding(0, 0, 0, 0);
				Intrinsics.checkNotNull(binding);
				Context borderContext = binding.root().getContext();
				lock = ContextCompat.sLock;
				imagesView.setBackground(ContextCompat.getDrawable(borderContext, R.drawable.border));
				// The box is as wide as the column and iconWidth tall. When no later status holds
				// items, it stays an empty bordered box.
				RelativeLayout.LayoutParams imagesViewParams = new RelativeLayout.LayoutParams(boxWidth, iconWidth);
				imagesViewParams.leftMargin = 0;
				imagesViewParams.topMargin = 0;
				imagesView.setLayoutParams(imagesViewParams);

				if (lastActiveIndex > statusIndex) {
					// 未了バー 印刷最後ステータス以外変化
					imageResId = R.drawable.ic_order_detail_progress;
					imagesView.setImageResource(imageResId);
					imagesView.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				linearLayout.addView(imagesView);
			} else {
				// 枚数あり
				Intrinsics.checkNotNull(binding);
				rootContext = binding.root().getContext();
				FrameLayout frameLayout = new FrameLayout(rootContext);
				Intrinsics.checkNotNull(binding);
				Context borderContext = binding.root().getContext();
				lock = ContextCompat.sLock;
				frameLayout.setBackground(ContextCompat.getDrawable(borderContext, R.drawable.border));

				Context iconContext = binding.root().getContext();
				ImageView iconView = new ImageView(iconContext);
				RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(boxWidth, iconWidth);
				Resources resources = binding.root().getContext().getResources();
				DisplayMetrics metrics = resources.getDisplayMetrics();
				iconViewParams.leftMargin = 0;
				iconViewParams.topMargin = 0;
				iconView.setLayoutParams(iconViewParams);

				// The icon is padded 20 dp above and below inside its iconWidth-tall box, which
				// shrinks the centered icon's area.
				iconView.setPadding(0, (int)(20 * metrics.density), 0, (int)(20 * metrics.density));

				Context barContext = binding.root().getContext();
				ImageView barView = new ImageView(barContext);
				RelativeLayout.LayoutParams barViewParams = new RelativeLayout.LayoutParams(boxWidth, iconWidth);
				barViewParams.leftMargin = 0;
				barViewParams.topMargin = 0;
				barView.setLayoutParams(barViewParams);
				barView.setPadding(0, 0, 0, 0);

				imageResId = R.drawable.ic_order_detail_job_active;
				iconView.setImageResource(imageResId);
				iconView.setScaleType(ImageView.ScaleType.CENTER);
				if (lastActiveIndex == statusIndex) {
					// 印刷最後のステータス
					imageResId = R.drawable.ic_order_detail_progress_terminal;
					barView.setImageResource(imageResId);
					barView.setScaleType(ImageView.ScaleType.FIT_XY);
				} else {
					// 印刷最後以外のステータス
					imageResId = R.drawable.ic_order_detail_progress;
					barView.setImageResource(imageResId);
					barView.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				// The bar is added first so that the icon, added later, is drawn on top of it in
				// the FrameLayout.
				frameLayout.addView(barView);
				frameLayout.addView(iconView);
				linearLayout.addView(frameLayout);
			}
			// Columns are appended in status order, one per entry of getStatuses().
			columns.addView(linearLayout);
			statusIndex++;
		}
	}
}
