package unnamed;

import android.support.v4.util.Pair;

/**
 * A screen that takes edited profile fields back from its rows and dialogs.
 */
public interface OnSettingEditedCallback {
    /**
     * first is the field, second its new text (a city comes as "name:id").
     */
    void onSettingEdited(Pair<SettingsRowView.SettingType, String> setting);
}
