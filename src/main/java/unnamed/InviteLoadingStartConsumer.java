/*
 * Turns on the invite screen's refresh indicator when a value arrives; the value is ignored.
 */
package unnamed;

import com.tallenor.android.ui.controller.play.InviteController;
import io.reactivex.functions.Consumer;

public final class InviteLoadingStartConsumer implements Consumer<Object> {
    private final InviteController controller;

    public InviteLoadingStartConsumer(InviteController inviteController) {
        this.controller = inviteController;
    }

    @Override
    public final void accept(Object obj) {
        this.controller.srl.setRefreshing(true);
    }
}
