/*
 * Stops the invite screen's pull-to-refresh indicator when a request finishes, ignoring both
 * callback values.
 */
package unnamed;

import com.tallenor.android.ui.controller.play.InviteController;
import io.reactivex.functions.BiConsumer;

public final class InviteLoadingEndConsumer implements BiConsumer<Object, Object> {
    private final InviteController controller;

    public InviteLoadingEndConsumer(InviteController inviteController) {
        this.controller = inviteController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.controller.srl.setRefreshing(false);
    }
}
