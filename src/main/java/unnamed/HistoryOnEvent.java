package unnamed;

import com.tallenor.android.ui.controller.profile.HistoryController;

import io.reactivex.functions.BiConsumer;

/**
 * Hides the history spinner once the request ends, with or without an error; both arguments are
 * ignored.
 */
public final class HistoryOnEvent implements BiConsumer<Object, Object> {
	private final HistoryController controller;

	@Override
	public final void accept(Object first, Object second) {
		this.controller.srlHistory.setRefreshing(false);
	}

	public HistoryOnEvent(HistoryController controller) {
		this.controller = controller;
	}
}
