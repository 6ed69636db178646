/*
 * Shows one activity history row: an icon picked by the row's type, the item's text rendered from
 * HTML, and its creation time reformatted as a short date. HistoryOnSuccess turns each activity
 * item into one of the three type constants before building the row.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;

import java.text.ParseException;

@Layout(R.layout.item_history)
@NonReusable
public final class HistoryItemHolder {
	@View(R.id.tvHistoryTime)
	private TextView timeView;
	@View(R.id.ivHistoryIcon)
	private ImageView iconView;
	@View(R.id.tvHistoryText)
	private TextView textView;


	private ActivityItem history;
	private int type;

	@Resolve
	private void onResolve() {
		// Any type other than the three constants leaves icon null, which clears the image view.
		Drawable icon = null;
		String text = this.history.text;
		if(this.type == HistoryItemType.ENTER) {
			icon = AppCompatDrawableManager.get().getDrawable(App.getInstance(), R.drawable.ic_history_enter);
		} else if(this.type == HistoryItemType.ORDER) {
			icon = AppCompatDrawableManager.get().getDrawable(App.getInstance(), R.drawable.ic_cart_orange);
		} else if(this.type == HistoryItemType.CASHBACK) {
			icon = AppCompatDrawableManager.get().getDrawable(App.getInstance(), R.drawable.ic_cashback);
		}

		this.iconView.setImageDrawable(icon);
		Spanned formatted;
		// From API 24 the overload with flags is used, here with 0; older versions only have the
		// one-argument form.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			formatted = Html.fromHtml(text, 0);
		} else {
			formatted = Html.fromHtml(text);
		}

		this.textView.setText(formatted);

		try {
			// createdAt is parsed with the date-time-with-seconds format and printed with the
			// short day-month format. On a parse error the time view keeps its layout text and the
			// error is only logged.
			this.timeView.setText(TimeUtils.dateMonthShort.format(TimeUtils.dateTimeSeconds.parse(this.history.createdAt)));
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	public HistoryItemHolder(ActivityItem history, int type) {
		super();
		this.history = history;
		this.type = type;
	}

	/**
	 * Plain int constants 1, 2 and 3 serve as row types instead of an enum.
	 */
	public static final class HistoryItemType
	{
		public static final int ENTER;
		public static final int ORDER;
		public static final int CASHBACK;

		private HistoryItemType() {

		}
		private static final int[] allTypes;

		static {
			ENTER = 1;
			ORDER = 2;
			CASHBACK = 3;
			allTypes = new int[]{ENTER, ORDER, CASHBACK};
		}
	}
}
