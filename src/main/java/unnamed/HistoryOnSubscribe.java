/*
 * Turns the history refresh spinner on when called and ignores its argument; HistoryOnEvent turns
 * it back off.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.HistoryController;

import io.reactivex.functions.Consumer;

public final class HistoryOnSubscribe implements Consumer<Object> {
	private final HistoryController controller;

	@Override
	public final void accept(Object result) {
		this.controller.srlHistory.setRefreshing(true);
	}

	public HistoryOnSubscribe(HistoryController controller) {
		this.controller = controller;
	}
}
