/*
 * Builds the in-car dial pad: a number display, twelve character keys, a call button and a
 * backspace button. Each key gets a DrivingClickListener carrying its character, the call button a
 * DialerClickListener with index 0, and backspace one with index 1. dialedNumber is the state
 * these buttons share. Backspace trims it and rewrites numberField from it, while the call button
 * dials whatever text numberField shows.
 */
package app.driving;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DialerFragment extends Fragment {

    // TextView to display the dialed number
    public TextView numberField;
    // StringBuilder to accumulate digits as they are pressed
    public final StringBuilder dialedNumber = new StringBuilder();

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
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_driving_call, container, false);
        numberField = mView.findViewById(R.id.number);

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // This asks through the activity, so the grant result goes to the activity's
            // onRequestPermissionsResult, not to this fragment. The pad is built whether or not
            // the permission is granted.
            ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
        }

        // Handle delete button
        ImageView deleteButton = mView.findViewById(R.id.clear);

        // Handle call button
        ImageView callButton = mView.findViewById(R.id.dial);
        callButton.setOnClickListener(new DialerClickListener(this,  0));
        deleteButton.setOnClickListener(new DialerClickListener(this, 1));

        // Define button IDs and their corresponding numbers
        int[] buttonIds = {
                R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
                R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero,
                R.id.btn_hash, R.id.btn_staric
        };

        // Parallel to buttonIds: entry i is the character for key i, so both arrays must keep the
        // same length and order; for example, index 10 pairs btn_hash with #.
        String[] buttonValues = {
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "#", "*"
        };

        for (int i = 0; i < buttonIds.length; i++) {
            int buttonId = buttonIds[i];
            final String value = buttonValues[i];
            mView.findViewById(buttonId).setOnClickListener(new DrivingClickListener(this, 2, value));
        }

        return mView;
    }

}
