/*
 * Routes a tap on a list row by index. Index 0 treats the fragment as a contacts list and asks the
 * user to confirm dialing the tapped row's number. Any other index treats it as a car list and
 * opens the tapped car by its id. The fragment is cast to the matching type, so index and fragment
 * must be paired when the listener is built.
 */
package app.driving;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.dashboard.DismissDialogListener;
import app.garage.CarListFragment;
import app.garage.Car;
import androidx.appcompat.app.AlertDialog;

/**
 * A custom implementation of the [AdapterView.OnItemClickListener] interface.
 * This class handles item click events for both the [ContactsFragment] and [CarListFragment].
 */
public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final Fragment fragment;

    public ContactItemClickListener(final int index, final Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id
    ) {
        switch (this.index) {
            case 0:
                ContactsFragment contactsFragment = (ContactsFragment) fragment;
                // The adapter's getItem returns its cursor already moved to the tapped row, so the
                // column read here belongs to that contact. data1 is the phone number column of
                // the rows ContactsFragment queries.
                Cursor cursor = (Cursor) contactsFragment.contactAdapter.getItem(position);
                String number = cursor.getString(cursor.getColumnIndex("data1"));

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(contactsFragment.getActivity());
                alertDialog.setTitle("Confirm Dial");
                alertDialog.setMessage("Do you want to dial this number: " + number + "?");
                ConfirmDialListener confirmListener = new ConfirmDialListener(contactsFragment, number);
                alertDialog.setPositiveButton("Yes", confirmListener);
                DismissDialogListener dismissListener = new DismissDialogListener(2);
                alertDialog.setNegativeButton("No", dismissListener);
                alertDialog.create().show();
                break;

            default:
                CarListFragment carListFragment = (CarListFragment) fragment;
                carListFragment.openCarData(((Car) parent.getItemAtPosition(position)).id);
                break;
        }
    }
}
