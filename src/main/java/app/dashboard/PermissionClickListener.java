/*
 * Click handler for the three permission buttons on Start2Activity: the type picks location, phone
 * calls or contacts, and each click either reports that the permission is already held or starts
 * the system permission request.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import com.car.dashboard.mirrorlink.carsync.Start2Activity;
import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final int permissionType;
    public final Start2Activity activity;

    public PermissionClickListener(Start2Activity activity, int permissionType) {
        this.permissionType = permissionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Start2Activity act = activity;
        // Grant flags are read from the activity at click time; any type other than 0 or 1 is
        // treated as contacts.
        switch (permissionType) {
            case 0:
                // With location already granted, the activity also checks whether device location
                // is switched on before the toast appears.
                if (act.locationGranted) {
                    act.checkLocationEnabled();
                    Toast.makeText(act, "Location permission already granted.", Toast.LENGTH_SHORT).show();
                } else {
                    String finePermission = "android.permission.ACCESS_FINE_LOCATION";
                    String coarsePermission = "android.permission.ACCESS_COARSE_LOCATION";
                    // Fine and coarse location are asked for in one request; codes 101, 102 and
                    // 103 let the activity's permission result callback tell the three requests
                    // apart.
                    ActivityCompat.requestPermissions(act, new String[]{finePermission, coarsePermission}, 101);
                }
                return;
            case 1:
                if (act.callGranted) {
                    Toast.makeText(act, "Call permission already granted.", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(act, new String[]{"android.permission.CALL_PHONE"}, 102);
                }
                return;
            default:
                if (act.contactsGranted) {
                    Toast.makeText(act, "Contacts permission already granted.", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(act, new String[]{"android.permission.READ_CONTACTS"}, 103);
                }
        }
    }
}
