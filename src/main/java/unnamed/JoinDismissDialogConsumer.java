/*
 * Dismisses the join screen's progress dialog once a request finishes, ignoring both callback
 * values.
 */
package unnamed;

import com.tallenor.android.ui.controller.play.JoinController;
import io.reactivex.functions.BiConsumer;

public final class JoinDismissDialogConsumer implements BiConsumer<Object, Object> {
    private final JoinController controller;

    public JoinDismissDialogConsumer(JoinController joinController) {
        this.controller = joinController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.controller.progressDialog.dismiss();
    }
}
