package app.dashboard;

import android.content.DialogInterface;

import app.driving.ContactsFragment;
import com.car.dashboard.mirrorlink.carsync.Start2Activity;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

/**
 * All modes only dismiss the dialog; the mode just reads an unused constant from the calling
 * screen.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                int first = Start2Activity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 1:
                int second = Start2Activity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 2:
                int third = ContactsFragment.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            default:
                int fourth = DrivingSystemActivity.constantZero;
                dialog.dismiss();
                return;
        }
    }
}
