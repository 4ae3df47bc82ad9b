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

import androidx.appcompat.widget.w3_2;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;
import app.util.ResourceType;

import com.epson.port.R;
import com.epson.port.backend.data.BackendData;

/**
 * Row for one job of an order. It draws one column per job status: a label box above a progress
 * cell.
 */
public final class OrderDetailJobViewHolder extends RecyclerView.ViewHolder {

	public static int count;
	public static boolean enabled = true;
	public final w3_2 itemView;
	public final TextView fileNameView;
	public final TextView quantityView;
	public final TextView notesView;
	public final LinearLayout processLayout;


	/**
	 * Fails fast, naming the binding field, if any required view is null.
	 */
	public OrderDetailJobViewHolder(w3_2 itemView) {
		super(itemView.h());
		String TAG = "Log_" + OrderDetailJobViewHolder.class.getSimpleName();

		TextView et1_1 = (TextView)itemView.d;
		ResourceType.checkNotNullExpressionValue(et1_1, "itemView!!.portOrderDetailListFilename");
		this.fileNameView = et1_1;
		TextView et2_1 = (TextView)itemView.h;
		ResourceType.checkNotNullExpressionValue(et2_1, "itemView!!.portOrderDetailListQuantityValue");
		this.quantityView = et2_1;
		TextView et3_1 = (TextView)itemView.e;
		ResourceType.checkNotNullExpressionValue(et3_1, "itemView!!.portOrderDetailListNotesValue");
		this.notesView = et3_1;
		LinearLayout ll_1 = (LinearLayout)itemView.f;
		ResourceType.checkNotNullExpressionValue(ll_1, "itemView!!.portOrderDetailListProcess");
		this.processLayout = ll_1;
		this.itemView = itemView;
	}

	/**
	 * With headerHeight 0 the label wraps its content; otherwise label height plus the icon row
	 * equals headerHeight.
	 */
	public final void bindJob(BackendData.Order.Job job, int headerHeight) {
		ViewGroup pl = this.processLayout;
		// A rebound holder would otherwise add new columns after the previous job's.
		if (pl.getChildCount() != 0) {
			pl.removeAllViews();
		}
		w3_2 binding = this.itemView;
		ResourceType.checkNotNull(binding);
		Resources res = binding.h().getContext().getResources();
		DisplayMetrics displayMetrics = res.getDisplayMetrics();
		ResourceType.checkNotNull(displayMetrics);
		// At density 3.0, iconWidth is 120 px and boxWidth is (78 × 3 + 0.5) = 234 px.
		int iconWidth = (int) (displayMetrics.density * 40);
		int boxWidth = (int)(78 * displayMetrics.density + 0.5f);
		int lastActiveIndex;
		int statusIndex = 0;
		int statusCount = job.getStatuses().length;
		while (statusIndex < statusCount) {
			ResourceType.checkNotNull(binding);
			Context context = binding.h().getContext();
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			context = linearLayout.getContext();
			TextView statusTextview = new TextView(context);
			statusTextview.setWidth(boxWidth);
			if (headerHeight != 0) {
				// E.g. headerHeight 200 at density 3.0 gives a label height of 80 px.
				statusTextview.setHeight(headerHeight - iconWidth);
			}
			// DIP units, so the label does not grow with the user's font-size setting.
			statusTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
			statusTextview.setTypeface(Typeface.DEFAULT);
			statusTextview.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams statusTextviewParam1 = new LinearLayout.LayoutParams(-2, -2);
			statusTextview.setLayoutParams(statusTextviewParam1);
			statusTextview.setPadding((int)(10 * displayMetrics.density), (int)(8 * displayMetrics.density), (int)(10 * displayMetrics.density), (int)(8 * displayMetrics.density));
			ResourceType.checkNotNull(binding);
			Context context2 = binding.h().getContext();
			// initializes ContextCompat before the drawable lookup
			Object lock = ContextCompat.sLock;
			statusTextview.setBackground(ContextCompat.getDrawable(context2, R.drawable.border));
			String str = job.getStatuses()[statusIndex].getId();
			String textview_text;
			// A null status id throws NullPointerException here. Unknown ids fall back to the name
			// sent by the server.
			switch (str) {
				case "print-waiting":	// 印刷待ち
					ResourceType.checkNotNull(binding);
					Resources resources = binding.h().getContext().getResources();
					textview_text = resources.getString(R.string.printing_standby);
					break;
				case "print-colormatching":	// カラー調整
					ResourceType.checkNotNull(binding);
					res = binding.h().getContext().getResources();
					textview_text = res.getString(R.string.print_colormatching);
					break;
				case "print-standby":	// 設定待ち
					ResourceType.checkNotNull(binding);
					res = binding.h().getContext().getResources();
					textview_text = res.getString(R.string.setting_standby);
					break;
				case "print-completed":	// 印刷済み
					ResourceType.checkNotNull(binding);
					res = binding.h().getContext().getResources();
					textview_text = res.getString(R.string.printed);
					break;
				case "print-executing":	// 印刷中
					ResourceType.checkNotNull(binding);
					res = binding.h().getContext().getResources();
					textview_text = res.getString(R.string.printing);
					break;
				case "completed":	// 完了
					ResourceType.checkNotNull(binding);
					res = binding.h().getContext().getResources();
					textview_text = res.getString(R.string.completed);
					break;
				default:
					textview_text = job.getStatuses()[statusIndex].getName();
					break;
			}
			statusTextview.setText(textview_text);
			lastActiveIndex = -1;
			// -1 and -2 give full column width and wrapped height.
			linearLayout.addView(statusTextview, -1, -2);

			// lastActiveIndex is the highest index with a non-zero quantity, or -1 if all are
			// zero; e.g. quantities [3, 0, 2, 0] give 2. It is the same for every column.
			BackendData.Order.JobStatusTotal[] status =  job.getStatuses();
			for (int index = status.length - 1; index >= 0; index--) {
				int quantity = status[index].getQuantity();
				boolean target = quantity != 0 ? true : false;
				if (target == true) {
					lastActiveIndex = index;
					break;
				}
			}

			int images_resId;
			// A status with no items gets a plain bordered box. The progress bar is added only
			// when a later status still has items.
			if (job.getStatuses()[statusIndex].getQuantity() == 0) {
				// 枚数なし
				ResourceType.checkNotNull(binding);
				Context ctx = binding.h().getContext();
				ImageView imagesView = new ImageView(ctx);
				imagesView.setPadding(0, 0, 0, 0);
				ResourceType.checkNotNull(binding);
				Context ctx2 = binding.h().getContext();
				lock = ContextCompat.sLock;
				imagesView.setBackground(ContextCompat.getDrawable(ctx2, R.drawable.border));
				RelativeLayout.LayoutParams imagesViewParams1 = new RelativeLayout.LayoutParams(boxWidth, iconWidth);
				imagesViewParams1.leftMargin = 0;
				imagesViewParams1.topMargin = 0;
				imagesView.setLayoutParams(imagesViewParams1);

				if (lastActiveIndex > statusIndex) {
					// 未了バー 印刷最後ステータス以外変化
					images_resId = R.drawable.ic_order_detail_progress;
					imagesView.setImageResource(images_resId);
					imagesView.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				linearLayout.addView(imagesView);
			} else {
				// 枚数あり
				ResourceType.checkNotNull(binding);
				context2 = binding.h().getContext();
				FrameLayout frameLayout = new FrameLayout(context2);
				ResourceType.checkNotNull(binding);
				Context ctx2 = binding.h().getContext();
				lock = ContextCompat.sLock;
				frameLayout.setBackground(ContextCompat.getDrawable(ctx2, R.drawable.border));

				Context ctx3 = binding.h().getContext();
				ImageView imagesView = new ImageView(ctx3);
				RelativeLayout.LayoutParams imagesViewParams = new RelativeLayout.LayoutParams(boxWidth, iconWidth);
				Resources res2 = binding.h().getContext().getResources();
				DisplayMetrics displayMetrics2 = res2.getDisplayMetrics();
				imagesViewParams.leftMargin = 0;
				imagesViewParams.topMargin = 0;
				imagesView.setLayoutParams(imagesViewParams);

				// 20 dp of top and bottom padding shrinks the centred icon within the
				// iconWidth-high cell.
				imagesView.setPadding(0, (int)(20 * displayMetrics2.density), 0, (int)(20 * displayMetrics2.density));

				Context ctx4 = binding.h().getContext();
				ImageView imagesView2 = new ImageView(ctx4);
				RelativeLayout.LayoutParams imagesView2Params = new RelativeLayout.LayoutParams(boxWidth, iconWidth);
				imagesView2Params.leftMargin = 0;
				imagesView2Params.topMargin = 0;
				imagesView2.setLayoutParams(imagesView2Params);
				imagesView2.setPadding(0, 0, 0, 0);

				images_resId = R.drawable.ic_order_detail_job_active;
				imagesView.setImageResource(images_resId);
				imagesView.setScaleType(ImageView.ScaleType.CENTER);
				// The last status with items gets the terminal end of the bar; earlier ones get
				// the running bar.
				if (lastActiveIndex == statusIndex) {
					// 印刷最後のステータス
					images_resId = R.drawable.ic_order_detail_progress_terminal;
					imagesView2.setImageResource(images_resId);
					imagesView2.setScaleType(ImageView.ScaleType.FIT_XY);
				} else {
					// 印刷最後以外のステータス
					images_resId = R.drawable.ic_order_detail_progress;
					imagesView2.setImageResource(images_resId);
					imagesView2.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				// Added first so the bar sits under the active icon.
				frameLayout.addView(imagesView2);
				frameLayout.addView(imagesView);
				linearLayout.addView(frameLayout);
			}
			pl.addView(linearLayout);
			statusIndex++;
		}
	}
}
