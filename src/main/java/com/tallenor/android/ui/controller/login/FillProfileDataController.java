/*
 * Shows a six-row profile form for name, surname, sex, birthday, marital status and city, sends it
 * as a form-encoded user update, and opens the main screen on success. loadContent builds the rows
 * from the stored session and seeds the city entry. Each row reports edits through
 * onSettingEdited, which finds the matching row and passes it to FillProfileFieldSetter.
 * onSaveClicked reads the rows' hint texts by position into profileData, checks them, maps labels
 * to API values and sends the request. profileData is the state these steps share, keyed by the
 * lower-cased setting type name, for example "marital_status".
 */
package com.tallenor.android.ui.controller.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.main.MainActivity;

import java.util.Map;

import unnamed.ApiClient;
import unnamed.AuthResponse;
import unnamed.DialogHelper;
import unnamed.FillProfileDismissProgressConsumer;
import unnamed.FillProfileFieldSetter;
import unnamed.FillProfileShowProgressConsumer;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import unnamed.LoginGuard;
import unnamed.NetworkClient;
import unnamed.OnSettingEditedCallback;
import io.reactivex.Single;
import unnamed.Session;
import unnamed.SettingsRowView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;

public class FillProfileDataController extends BaseController implements OnSettingEditedCallback {

    /**
     * Assigned by FillProfileDataController_ViewBinding and cleared again on unbind, so it is only
     * usable while the view is bound.
     */
    @BindView(R.id.ph) PlaceHolderView placeHolderView;
    @BindView(R.id.btnSave) Button btnSave;

    /**
     * Holds collected values keyed by the lower-cased SettingType name; sized for six entries, one
     * per setting type. The city entry has the form "name:id".
     */
    public final Map<String, String> profileData = new ArrayMap<>(6);

    public ProgressDialog progressDialog;

    /**
     * Passes null arguments on to the Bundle constructor.
     */
    public FillProfileDataController() {
        this(null);
    }

    public FillProfileDataController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the inflated view when the controller is detached, so the rows and
        // their hint texts survive.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override protected final int getLayoutId() {
        return R.layout.fragment_fill_profile_data;
    }

    @Override protected final void initViews() {
        setTitleRes(R.string.fill_profile_data)
                .applyStatusBarInset()
                .showBackButton()
                .setAppBarElevation(2);

        // Adds the system navigation bar height to the save button's bottom margin, so the button
        // sits above the bar. getIdentifier returns 0 when the dimension does not exist, and the
        // margin then stays as it is. Example: a 16 px margin with a 144 px bar becomes 160 px.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) btnSave.getLayoutParams();
        int id = App.getInstance().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = 0;
        if (id > 0) {
            navBarHeight = App.getInstance().getResources().getDimensionPixelSize(id);
        }
        lp.bottomMargin += navBarHeight;
        btnSave.setLayoutParams(lp);

        placeHolderView.getBuilder().setHasFixedSize(true).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        placeHolderView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
    }

    /**
     * Rows are added in a fixed order, NAME through CITY. onSaveClicked reads them by index 0–5,
     * so this order must match those indexes.
     */
    @Override protected final void loadContent() {
        Session session = Session.load();
        placeHolderView.addView(new SettingsRowView(this, session, SettingsRowView.SettingType.NAME))
                .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.SURNAME))
                .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.SEX))
                .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.BIRTHDAY))
                .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.MARITAL_STATUS))
                .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.CITY));

        // The save step never copies the city row's hint into profileData, so the city value comes
        // from this seed or from a later write to the "city" key.
        if (session.user.city != null) {
            profileData.put(SettingsRowView.SettingType.CITY.name().toLowerCase(), session.user.city.name + ":" + session.user.city.id);
        }
    }

    @OnClick(R.id.btnSave) protected void onSaveClicked() {
        // Checks the network before validation, so an offline user sees the network error even
        // when fields are missing.
        if (!NetworkClient.isNetworkAvailable()) {
            showNetworkError();
            return;
        }

        boolean hintsIsFilled = false;
        // Requires non-empty name, surname, birthday and city hints, and sex and marital status
        // hints that differ from the "none" string. Only when all six pass are five values copied
        // in; city is not copied here.
        if (!TextUtils.isEmpty(((SettingsRowView) placeHolderView.getAllViewResolvers().get(0)).getHintText()) && !TextUtils.isEmpty(((SettingsRowView) placeHolderView.getAllViewResolvers().get(1)).getHintText()) && !((SettingsRowView) placeHolderView.getAllViewResolvers().get(2)).getHintText().equals(App.getInstance().getString(R.string.none)) && !TextUtils.isEmpty(((SettingsRowView) placeHolderView.getAllViewResolvers().get(3)).getHintText()) && !((SettingsRowView) placeHolderView.getAllViewResolvers().get(4)).getHintText().equals(App.getInstance().getString(R.string.none)) && !TextUtils.isEmpty(((SettingsRowView) placeHolderView.getAllViewResolvers().get(5)).getHintText())) {
            profileData.put(SettingsRowView.SettingType.NAME.name().toLowerCase(), ((SettingsRowView) placeHolderView.getAllViewResolvers().get(0)).getHintText());
            profileData.put(SettingsRowView.SettingType.SURNAME.name().toLowerCase(), ((SettingsRowView) placeHolderView.getAllViewResolvers().get(1)).getHintText());
            profileData.put(SettingsRowView.SettingType.SEX.name().toLowerCase(), ((SettingsRowView) placeHolderView.getAllViewResolvers().get(2)).getHintText());
            profileData.put(SettingsRowView.SettingType.BIRTHDAY.name().toLowerCase(), ((SettingsRowView) placeHolderView.getAllViewResolvers().get(3)).getHintText());
            profileData.put(SettingsRowView.SettingType.MARITAL_STATUS.name().toLowerCase(), ((SettingsRowView) placeHolderView.getAllViewResolvers().get(4)).getHintText());
            hintsIsFilled = true;
        }

        if (!hintsIsFilled) {
            DialogHelper.showMessage(getActivity(), R.string.fill_all_fields, null);
            return;
        }

        String name = profileData.get(SettingsRowView.SettingType.NAME.name().toLowerCase());
        String surname = profileData.get(SettingsRowView.SettingType.SURNAME.name().toLowerCase());
        String sex = profileData.get(SettingsRowView.SettingType.SEX.name().toLowerCase());
        String birthday = profileData.get(SettingsRowView.SettingType.BIRTHDAY.name().toLowerCase());
        String maritalStatus = profileData.get(SettingsRowView.SettingType.MARITAL_STATUS.name().toLowerCase());
        String cityData = profileData.get(SettingsRowView.SettingType.CITY.name().toLowerCase());

        // Keeps the id after the colon, for example "Springfield:12" gives "12".
        String cityId = cityData.split(":")[1];

        // The birthday gets a midnight time appended, so "1990-05-01" is sent as "1990-05-01
        // 00:00:00".
        FormBody.Builder builder = new FormBody.Builder()
                .add("name", name)
                .add("surname", surname)
                .add("birthday", birthday + " 00:00:00")
                .add("city", cityId);
        // Maps localized labels to API values, ignoring case. A label that matches none of them is
        // sent as an empty string.
        String sexValue = "";
        if (sex.equalsIgnoreCase(App.getInstance().getString(R.string.male))) {
            sexValue = "male";
        } else if (sex.equalsIgnoreCase(App.getInstance().getString(R.string.female))) {
            sexValue = "female";
        }
        String marriageStatusValue = "";
        if (maritalStatus.equalsIgnoreCase(App.getInstance().getString(R.string.single))) {
            marriageStatusValue = "single";
        } else if (maritalStatus.equalsIgnoreCase(App.getInstance().getString(R.string.married))) {
            marriageStatusValue = "married";
        } else if (maritalStatus.equalsIgnoreCase(App.getInstance().getString(R.string.relations))) {
            marriageStatusValue = "relations";
        }
        builder.add("sex", sexValue);
        builder.add("marital_status", marriageStatusValue);

        // The request runs on the io scheduler and delivers on the main thread. LoginGuard sees
        // each successful response, the progress consumers run on subscribe and on completion
        // either way, and the lifecycle binding disposes the call with the controller. Success
        // opens MainActivity and finishes the current screen; errors go to this controller.
        FormBody formBody = builder.build();

        ((Single<AuthResponse>) ApiClient.getApi().updateUser(formBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(LoginGuard.INSTANCE)
                .doOnSubscribe(new FillProfileShowProgressConsumer(this))
                .doOnEvent(new FillProfileDismissProgressConsumer(this))
                .compose(RxControllerLifecycle.bindController(lifecycleProvider)))
                .subscribe((Consumer<AuthResponse>) authResponse -> startActivityAndFinish(MainActivity.class), this);
    }

    /**
     * Scans every row and keeps only the row of the edited type. It does so only when the new
     * value is non-blank and differs from the current hint, ignoring case. Example: a NAME edit of
     * "  " is dropped, and so is "Anna" over a hint of "anna". Each surviving row goes to
     * FillProfileFieldSetter, and errors go to this controller.
     */
    @Override public final void onSettingEdited(Pair<SettingsRowView.SettingType, String> setting) {
        Observable.fromIterable(placeHolderView.getAllViewResolvers()).observeOn(AndroidSchedulers.mainThread())
                .map(o -> (SettingsRowView) o)
                .filter(v -> (v.settingType == setting.first &&
                         !TextUtils.isEmpty(setting.second) &&
                         setting.second.trim().length() > 0 &&
                         !v.getHintText().equalsIgnoreCase(setting.second)))
                .subscribe(new FillProfileFieldSetter(this, setting), this);
    }

}
