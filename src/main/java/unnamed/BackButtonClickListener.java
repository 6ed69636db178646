package unnamed;

import android.view.View;

import com.tallenor.android.ui.base.BaseController;

public final class BackButtonClickListener implements View.OnClickListener {

    private final BaseController controller;

    public BackButtonClickListener(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // Hides the keyboard first, then calls onBackPressed on whatever controller.getActivity() returns.
        controller.hideKeyboard();
        controller.getActivity().onBackPressed();
    }
}
