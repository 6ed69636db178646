/*
 * Prompts for one text setting and sends the result to the controller that opened the dialog. The
 * constructor stores the setting type in the arguments. initViews reads the type back, sets the
 * title and input style, and makes the keyboard's Done action act as OK. On OK, a Pair of the type
 * and the typed text goes to the target's onSettingEdited. Both OK and Cancel hide the keyboard
 * and then close the dialog through the activity's back handling.
 */
package com.tallenor.android.ui.controller.dialog;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import com.bluelinelabs.conductor.Controller;
import android.support.v4.util.Pair;
import unnamed.OnSettingEditedCallback;
import unnamed.SettingsRowView;

public class EditProfileDialogController extends BaseController {

    @BindView(R.id.btnDialogCancel) protected Button cancel;
    @BindView(R.id.btnDialogOk) protected Button ok;
    @BindView(R.id.etDialogInput) protected EditText input;
    @BindView(R.id.tvDialogTitle) protected TextView title;

    /**
     * The field is overwritten from the arguments in initViews, so the restored argument value is
     * the one used.
     */
    private SettingsRowView.SettingType editType;

    /**
     * Conductor needs this public no-argument constructor to recreate the controller; the real
     * values come from the restored arguments.
     */
    public EditProfileDialogController() {
        this(null, null);
    }

    public <T extends BaseController & OnSettingEditedCallback> EditProfileDialogController(T controller, SettingsRowView.SettingType editType) {
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        this.editType = editType;
        // Kept in the arguments too, which the router restores after the process is recreated.
        getArgs().putSerializable("editType", editType);
        setTargetController(controller);
    }

    @Override
    protected final void initViews() {
        // Done on the soft keyboard submits the text the same way the OK button does. Other
        // actions are left unhandled and fall through to the default handling.
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onOkClicked();
                handled = true;
            }
            return handled;
        });

        editType = (SettingsRowView.SettingType) getArgs().getSerializable("editType");
        // Only NAME and SURNAME change the title and input type, with each word capitalised. Any
        // other type keeps the layout's defaults.
        switch (editType) {
            case NAME:
                title.setText(R.string.name);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            case SURNAME:
                title.setText(R.string.surname);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            default:
                break;
        }
    }

    @Override
    protected final void loadContent() {
        showKeyboard(input);
    }

    @OnClick
    protected void onOkClicked() {
        // A null target means the text is thrown away, but the dialog still closes.
        Controller callback = getTargetController();
        if (callback != null) {
            ((OnSettingEditedCallback) callback).onSettingEdited(new Pair<>(editType, input.getText().toString()));
        }
        // The keyboard is hidden before the back press, while the input view is still attached.
        hideKeyboard();
        getActivity().onBackPressed();
    }

    @OnClick
    protected void onCancelClicked() {
        hideKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_profile_editor_dialog;
    }
}
