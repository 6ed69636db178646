/*
 * Records one chosen profile setting into the controller's profile data map and shows it as the
 * row's hint. The setting type and value arrive as a Pair fixed at construction, and the row view
 * is the emitted item.
 */
package unnamed;

import com.tallenor.android.ui.controller.login.FillProfileDataController;

import java.util.Map;

import io.reactivex.functions.Consumer;

import android.support.v4.util.Pair;

public final class FillProfileFieldSetter implements Consumer<Object> {
    private final FillProfileDataController controller;
    private final Pair keyValue;

    public FillProfileFieldSetter(FillProfileDataController fillProfileDataController, Pair keyValue) {
        this.controller = fillProfileDataController;
        this.keyValue = keyValue;
    }

    @Override
    public final void accept(Object obj) {
        // The map key is the setting type's enum name in lower case, so CITY becomes city. The
        // full value is always stored; only the hint can be shortened.
        SettingsRowView settingsRowView = (SettingsRowView) obj;
        ((Map) controller.profileData).put(((SettingsRowView.SettingType) keyValue.first).name().toLowerCase(), keyValue.second);
        // For example, a city value of Paris:12 is stored whole but shown as Paris. A value with
        // no colon is shown unchanged.
        if (keyValue.first == SettingsRowView.SettingType.CITY) {
            // Only the part before the first ':' is shown for a city
            settingsRowView.setHintText(((String) keyValue.second).split(":")[0]);
        } else {
            settingsRowView.setHintText((String) keyValue.second);
        }
    }
}
