/*
 * Lists the phone numbers stored in contacts and dials one after the user confirms. Two runtime
 * permissions gate the flow: READ_CONTACTS (request code 1) before the list loads, and CALL_PHONE
 * (request code 2) before a call is placed. The grant callback resumes whichever step was waiting.
 * A row tap goes through ContactItemClickListener's confirm dialog to ConfirmDialListener, which
 * stores the number in pendingNumber and either dials or asks for permission. The cursor behind
 * the list is closed when the view is destroyed.
 */
package app.driving;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.content.ContextCompat;


public class ContactsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public ListView contactList;
    public SimpleCursorAdapter contactAdapter;
    public String pendingNumber; // Store number to dial after permission is granted

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_driving_contact, container, false);
        this.contactList = mView.findViewById(R.id.contactListView);
        // contactList is assigned first because loadContacts, run here or later from the grant
        // callback, sets its adapter.
        if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            this.loadContacts();
        }
        return mView;
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.loadContacts();
                } else {
                    Toast.makeText(this.getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // ConfirmDialListener sets pendingNumber just before it makes request 2, so
                    // this is the number the user confirmed.
                    if (pendingNumber != null) {
                        dialNumber(pendingNumber);
                    }
                } else {
                    Toast.makeText(this.getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public final void dialNumber(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));



        // Check if there is an activity that can handle this intent
        if (callIntent.resolveActivity(this.getActivity().getPackageManager()) != null) {
            this.startActivity(callIntent);
        } else {
            Toast.makeText(this.getActivity(), "No app available to handle the request.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter's cursor belongs to this view, so it is closed with it.
        if (this.contactAdapter != null) {
            this.contactAdapter.getCursor().close();
        }
    }

    public final void loadContacts() {
        Context context = this.getActivity();
        Uri contactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // _id is included because SimpleCursorAdapter needs a column of that name; display_name
        // and data1 are the contact's name and phone number.
        String[] projection = new String[]{"_id", "display_name", "data1"};
        // There is one row per phone number, so a contact with two numbers appears twice; rows are
        // sorted by name from A to Z.
        Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, "display_name ASC");
        // A null cursor leaves the list without an adapter and contactAdapter null, which
        // onDestroyView checks before closing.
        if (cursor != null) {
            this.contactAdapter = new SimpleCursorAdapter(context, R.layout.list_item_contact, cursor, new String[]{"display_name", "data1"}, new int[]{R.id.textViewName}, 0);
            this.contactList.setAdapter(this.contactAdapter);
            this.contactList.setOnItemClickListener(new ContactItemClickListener(0, this));
        }
    }
}
