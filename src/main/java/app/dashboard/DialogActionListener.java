/*
 * Dialog button handler whose action is fixed by the mode given at construction: mode 0 closes the
 * host's whole task, mode 1 opens the system location settings screen, and any other mode closes
 * only the host screen.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.car.dashboard.mirrorlink.carsync.Start2Activity;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public DialogActionListener(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button sharing this listener acts alike; the host
        // must be a Start2Activity for modes 0 and 1 and a DrivingSystemActivity otherwise, or the
        // cast throws ClassCastException.
        switch (mode) {
            case 0:
                Activity activity = (Start2Activity)host;
                activity.finishAffinity();
                return;
            case 1:
                Context context = (Start2Activity)host;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                context.startActivity(intent);
                return;
            default:
                Activity realActivity = (DrivingSystemActivity)host;
                realActivity.finish();
                return;
        }
    }
}
