/*
 * One row of the settings screen, bound and handled by its SettingType. On resolve it sets the
 * title and current value from the session's user, and for SEX and MARITAL_STATUS it also fills
 * items with the choices for a later dialog. On a tap it opens an edit screen, a choice list, a
 * date picker, a city picker or a logout confirmation; chosen values return to the controller
 * through onSettingEdited in helper listeners. Those helpers read controllerRef and rowRoot
 * directly, which is why both fields are package-visible.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.dialog.EditProfileDialogController;
import com.tallenor.android.ui.controller.profile.CityPickerController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@Layout(R.layout.item_settings_row)
public final class SettingsRowView<C extends BaseController & OnSettingEditedCallback> {
    @View(R.id.tvTitle)
    private TextView titleView;
    @View(R.id.tvHint)
    private TextView hintView;
    /**
     * Weak so the row does not keep the controller alive; the helper listeners cast its referent
     * to OnSettingEditedCallback.
     */
    WeakReference<C> controllerRef;
    /**
     * Injected by the library; the error, restart and logout helpers take their context from it.
     */
    @View(R.id.llRowRoot)
    LinearLayout rowRoot;
    /**
     * Choice labels for the SEX or MARITAL_STATUS dialog; empty for every other type.
     */
    private ArrayList<String> items = new ArrayList<>();
    public SettingType settingType;
    private Session data;

    /**
     * Returns new {@link SettingsRowView}
     * @param controller a {@link BaseController} instance
     * @param profile {@link Session} current user data
     * @param settingType {@link SettingType} a row type
     */
    public SettingsRowView(C controller, Session profile, SettingType settingType) {
        this.controllerRef = new WeakReference<>(controller);
        this.data = profile;
        this.settingType = settingType;
    }

    /**
     * Bind fields to views
     */
    @Resolve
    private void onResolved() {
        // Cleared first so resolving the row again does not append the choices twice.
        items.clear();
        switch (settingType) {
            case NAME: {
                titleView.setText(R.string.name);
                hintView.setText(data.user.name);
                break;
            }

            case SURNAME: {
                titleView.setText(R.string.surname);
                hintView.setText(data.user.surname);
                break;
            }

            // The stored sex value is used as a string resource name to find its localized label.
            // A missing value, or one with no matching resource, shows the none label.
            case SEX: {
                String[] values = App.getContext().getResources().getStringArray(R.array.sex_array);
                items.addAll(Arrays.asList(values));
                titleView.setText(R.string.sex);
                int resId = data.user.sex == null ? 0 : App.getContext().getResources().getIdentifier(data.user.sex,
                        "string", App.getContext().getPackageName());
                if (resId == 0) resId = R.string.none;
                hintView.setText(App.getContext().getString(resId));
                break;
            }

            case BIRTHDAY: {
                titleView.setText(R.string.birthday);
                hintView.setText(data.user.birthday);
                break;
            }

            // As for SEX, the none label shows when maritalStatus is missing or names no string
            // resource.
            case MARITAL_STATUS: {
                String[] values = App.getContext().getResources().getStringArray(R.array.marital_status_array);
                items.addAll(Arrays.asList(values));
                titleView.setText(R.string.marital_status);
                int resId = data.user.maritalStatus == null ? 0 : App.getContext().getResources().getIdentifier(data.user.maritalStatus,
                        "string", App.getContext().getPackageName());
                if (resId == 0) resId = R.string.none;
                hintView.setText(App.getContext().getString(resId));
                break;
            }

            case CITY: {
                titleView.setText(R.string.city_pick);
                // With no city the hint keeps whatever text it already had.
                if (data.user.city != null) {
                    hintView.setText(data.user.city.name);
                }
                break;
            }

            case LOGOUT: {
                // The title is drawn in Roboto Medium over its whole length through a Calligraphy
                // span and in the darker accent color; the hint is hidden since this row has no
                // value.
                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                spanStr.append(App.getContext().getString(R.string.logout));
                CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(App.getContext().getAssets(), "fonts/Roboto-Medium.ttf"));
                spanStr.setSpan(typefaceSpan, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spanStr, TextView.BufferType.SPANNABLE);
                titleView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorDarkenAccent));
                hintView.setVisibility(android.view.View.GONE);
                break;
            }

            // AVATAR binds nothing here, so its row shows the layout as it is.
            default:
                break;
        }
    }

    /**
     * Handle row click event
     */
    @Click(R.id.llRowRoot)
    private void onRowClick() {
        switch (settingType) {
            case SEX: {
                showChoiceDialog(SettingType.SEX);
                break;
            }

            case MARITAL_STATUS: {
                showChoiceDialog(SettingType.MARITAL_STATUS);
                break;
            }

            // NAME and SURNAME open the same edit dialog controller, which is told the field by
            // settingType.
            case NAME: {
                if (controllerRef != null && controllerRef.get() != null) {
                    controllerRef.get().startControllerTransition(
                            new EditProfileDialogController(controllerRef.get(), settingType));
                }
                break;
            }

            case SURNAME: {
                if (controllerRef != null && controllerRef.get() != null) {
                    controllerRef.get().startControllerTransition(
                            new EditProfileDialogController(controllerRef.get(), settingType));
                }
                break;
            }

            case BIRTHDAY: {
                // The picker opens on today's date, not on the stored birthday.
                // BirthdayDateSetListener sends the pick as year-month-day with two-digit month
                // and day: year 2000, month index 0, day 5 gives 2000-01-05.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                DatePickerDialog pickerDialog = new DatePickerDialog(controllerRef.get().getActivity(),
                        new BirthdayDateSetListener(this), c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
                break;
            }

            case LOGOUT: {
                // getActivity() must also be non-null because the dialog is built on it; confirming runs
                // LogoutTask.
                if (controllerRef != null && controllerRef.get() != null
                        && controllerRef.get().getActivity() != null) {
                    DialogHelper.showConfirmDialog(controllerRef.get().getActivity(),
                            R.string.are_you_sure_to_logout, new LogoutTask(this));
                }
                break;
            }

            // The controller itself is handed to the city picker.
            case CITY: {
                if (controllerRef != null && controllerRef.get() != null) {
                    controllerRef.get().startControllerTransition(
                            new CityPickerController(controllerRef.get()));
                }
                break;
            }

            // AVATAR ignores taps.
            default:
                break;
        }
    }

    /**
     * Show enum choice dialog
     * @param type a choice type
     */
    private void showChoiceDialog(SettingType type) {
        // The adapter lists items as filled by the last resolve. ChoiceClickListener sends the
        // tapped label, not its index, to onSettingEdited, and Cancel only dismisses; with
        // setCancelable(false), back and outside taps do not close the dialog.
        if (controllerRef != null && controllerRef.get() != null) {
            ArrayAdapter<String> adapter = ArrayAdapters.createAdapter(
                    controllerRef.get().getActivity(), items);
            new AlertDialog.Builder(controllerRef.get().getActivity()).setAdapter(adapter,
                    new ChoiceClickListener(this, type, adapter))
                    .setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Returns hint text of TextView
     * @return hint text
     */
    public final String getHintText() {
        // Lets the controller read the value currently shown after an edit.
        // A row never drawn (below the fold) is resolved into views of its own, so it answers with
        // the text it would show.
        if (hintView == null) {
            // onResolved then writes into these two new TextViews on the app context, and they
            // become the row's title and hint views.
            titleView = new TextView(App.getContext());
            hintView = new TextView(App.getContext());
            onResolved();
        }
        return hintView.getText().toString();
    }

    /**
     * Sets hint text of TextView
     * @param text hint text
     */
    public final void setHintText(String text) {
        // hintView is set only by injection or by getHintText, so one of them must have run first.
        hintView.setText(text);
    }

    /**
     * The type drives both switches; AVATAR has no case in either.
     */
    public enum SettingType {
        AVATAR, NAME, SURNAME, SEX, BIRTHDAY, MARITAL_STATUS, CITY, LOGOUT;
    }
}
