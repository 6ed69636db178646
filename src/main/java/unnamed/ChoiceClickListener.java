package unnamed;

import android.content.DialogInterface;
import android.support.v4.util.Pair;
import android.widget.ArrayAdapter;

/**
 * Wraps the setting type and the chosen label in a Pair for onSettingEdited. It assumes the controller
 * behind the weak reference is still alive.
 */
final class ChoiceClickListener implements DialogInterface.OnClickListener {
    private final SettingsRowView settingsRow;
    private final SettingsRowView.SettingType settingType;
    private final ArrayAdapter adapter;

    ChoiceClickListener(SettingsRowView settingsRow, SettingsRowView.SettingType settingType, ArrayAdapter adapter) {
        this.settingsRow = settingsRow;
        this.settingType = settingType;
        this.adapter = adapter;
    }

    /**
     * Send dialog choice callback event
     * @param dialog a dialog instance
     * @param which an id of chosen value
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((OnSettingEditedCallback) settingsRow.controllerRef.get()).onSettingEdited(new Pair(settingType,
                adapter.getItem(which)));
    }
}
