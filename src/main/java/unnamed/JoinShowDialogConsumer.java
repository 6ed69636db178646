package unnamed;

import com.tallenor.android.ui.controller.play.JoinController;

public final class JoinShowDialogConsumer implements ResultCallback {
    private final JoinController controller;

    public JoinShowDialogConsumer(JoinController joinController) {
        this.controller = joinController;
    }

    @Override
    public final void accept(Object obj) {
        // Reuses the controller's dialog, which must exist before this runs.
        this.controller.progressDialog.show();
    }
}
