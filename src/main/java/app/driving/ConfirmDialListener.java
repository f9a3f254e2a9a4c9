/*
 * Handles the Yes button of the dial-confirm dialog by placing a call to the chosen number, first
 * asking for CALL_PHONE when it is not yet granted.
 */
package app.driving;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ConfirmDialListener implements DialogInterface.OnClickListener {
    public final ContactsFragment fragment;
    public final String number;

    public ConfirmDialListener(ContactsFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Stored before the permission check so that, once request code 2 is granted, the
        // fragment's permission callback can dial this same number.
        fragment.pendingNumber = this.number;
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
        } else {
            fragment.dialNumber(fragment.pendingNumber);
        }
    }
}
