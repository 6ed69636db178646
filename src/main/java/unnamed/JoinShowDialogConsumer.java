/*
 * Shows the join controller's existing progress dialog on any value, which is ignored.
 */
package unnamed;

import com.tallenor.android.ui.controller.play.JoinController;
import io.reactivex.functions.Consumer;

public final class JoinShowDialogConsumer implements Consumer<Object> {
    private final JoinController controller;

    public JoinShowDialogConsumer(JoinController joinController) {
        this.controller = joinController;
    }

    @Override
    public final void accept(Object obj) {
        this.controller.progressDialog.show();
    }
}
