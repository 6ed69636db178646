/*
 * Opens the join-complete dialog for the place emitted by a join request.
 */
package unnamed;

import com.tallenor.android.ui.controller.dialog.JoinCompleteDialogController;
import com.tallenor.android.ui.controller.play.JoinController;
import io.reactivex.functions.Consumer;

public final class JoinCompleteDialogOpener implements Consumer<Object> {
    private final JoinController controller;

    public JoinCompleteDialogOpener(JoinController joinController) {
        this.controller = joinController;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted item must be a Place, or the cast fails before any transition starts.
        this.controller.startControllerTransition(new JoinCompleteDialogController((Place) obj));
    }
}
