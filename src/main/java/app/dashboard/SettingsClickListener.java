/*
 * Opens a system settings screen for ConnectionFragment's buttons by sending an action Intent
 * through the fragment. Index 0 opens Bluetooth settings, 1 opens cast settings, and any other
 * value opens Wi-Fi settings.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final ConnectionFragment host;
    public SettingsClickListener(ConnectionFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
            case 0:
                // Each Intent names only an action, so the system resolves the settings activity.
                // startActivity throws ActivityNotFoundException if no activity handles the
                // action.
                host.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
            case 1:
                host.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                break;
            default:
                host.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
        }
    }
}
