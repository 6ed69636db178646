package unnamed;

import com.tallenor.android.ui.controller.profile.HistoryController;

import io.reactivex.functions.BiConsumer;

/**
 * Hides the history spinner on failure; both error arguments are ignored.
 */
public final class HistoryOnError implements BiConsumer<Object, Object> {
	private final HistoryController controller;

	@Override
	public final void accept(Object first, Object second) {
		this.controller.srlHistory.setRefreshing(false);
	}

	public HistoryOnError(HistoryController controller) {
		this.controller = controller;
	}
}
