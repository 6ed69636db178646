/*
 * Rebuilds the history list from an activity list response. It clears the list, then adds either
 * the empty-history message or one HistoryItemHolder per item. Each item's own activity type is
 * translated into the holder's type constant.
 */
package unnamed;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.profile.HistoryController;

import java.util.Iterator;

import io.reactivex.functions.Consumer;

public final class HistoryOnSuccess implements Consumer<Object> {
	private final HistoryController controller;

	@Override
	public final void accept(Object result) {
		ActivityListResponse response = (ActivityListResponse)result;
		controller.phHistory.removeAllViews();
		if(response.data.isEmpty()) {
			controller.phHistory.addView(new EmptyTextHolder(App.getInstance().getString(R.string.empty_history)));
		} else {
			Iterator iterator = response.data.iterator();

			while(iterator.hasNext()) {
				ActivityItem item = (ActivityItem)iterator.next();
				// Items whose type matches none of the three branches are left out, so the list
				// can have fewer rows than the response has items.
				if(item.getType() == ActivityItem.ActivityType.ENTER) {
					controller.phHistory.addView(new HistoryItemHolder(item, HistoryItemHolder.HistoryItemType.ENTER));
				} else if(item.getType() == ActivityItem.ActivityType.ORDER) {
					controller.phHistory.addView(new HistoryItemHolder(item, HistoryItemHolder.HistoryItemType.ORDER));
				} else if(item.getType() == ActivityItem.ActivityType.CASHBACK) {
					controller.phHistory.addView(new HistoryItemHolder(item, HistoryItemHolder.HistoryItemType.CASHBACK));
				}
			}
		}

	}

	public HistoryOnSuccess(HistoryController controller) {
		this.controller = controller;
	}
}
