package unnamed;

import com.tallenor.android.ui.controller.login.FillProfileDataController;

import java.util.Map;

/**
 * Records one profile field in profileData and shows its value as the row's hint.
 */
public final class FillProfileFieldSetter implements ResultCallback {
    private final FillProfileDataController controller;
    private final KeyValue entry;

    public FillProfileFieldSetter(FillProfileDataController fillProfileDataController, KeyValue keyValue) {
        this.controller = fillProfileDataController;
        this.entry = keyValue;
    }

    @Override
    public final void accept(Object obj) {
        FillProfileDataController fillProfileDataController = this.controller;
        KeyValue keyValue = this.entry;
        SettingsRowView settingsRowView = (SettingsRowView) obj;
        ((Map) fillProfileDataController.profileData).put(((SettingsRowView.SettingType) keyValue.key).name().toLowerCase(), keyValue.value);
        if (keyValue.key == SettingsRowView.SettingType.CITY) {
            // Only the part before the first ':' is shown for a city
            settingsRowView.setHintText(((String) keyValue.value).split(":")[0]);
        } else {
            // The value must be a String here, or the cast throws.
            settingsRowView.setHintText((String) keyValue.value);
        }
    }
}
