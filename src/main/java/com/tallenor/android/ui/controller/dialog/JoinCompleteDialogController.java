/*
 * Shows the place's logo and a congratulation message after the user joins that place. OK switches
 * the main activity to the place tab, and Cancel or a tap on the background closes the dialog. The
 * place is passed to the constructor and read in loadContent.
 */
package com.tallenor.android.ui.controller.dialog;

import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.main.MainActivity;
import com.bluelinelabs.conductor.Controller;

import unnamed.ApiClient;
import unnamed.Place;

public class JoinCompleteDialogController extends BaseController {

    @BindView(R.id.btnDialogCancel) Button btnDialogCancel;
    @BindView(R.id.btnDialogOk) Button btnDialogOk;
    @BindView(R.id.ivPlaceLogo) SimpleDraweeView ivPlaceLogo;
    @BindView(R.id.tvDialogMessage) TextView tvDialogMessage;

    private Place place;

    public JoinCompleteDialogController() {
        this(null);
    }

    public JoinCompleteDialogController(Place place) {
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        this.place = place;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void loadContent() {
        // The logo URL is the API base URL followed by the first logotype's relative url, so place
        // needs at least one logotype.
        ivPlaceLogo.setImageURI(Uri.parse(ApiClient.getBaseUrl() + place.logotypes.get(0).url));
        // The message fills the string resource with the place name and its setting label.
        tvDialogMessage.setText(getFormattedString(R.string.congratulations_for_join, place.name, place.placeSetting.label));
    }

    /**
     * The host activity must be MainActivity for this cast to hold. This handler only selects a
     * tab; it does not call goBack.
     */
    @OnClick
    protected void onOkClicked() {
        ((MainActivity) getActivity()).selectTab(R.id.action_place);
    }

    @OnClick
    protected void onCancelClicked() {
        goBack();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_join_complete_dialog;
    }
}
