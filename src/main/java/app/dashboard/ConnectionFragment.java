/*
 * Shows the connection screen, whose three buttons each open a system settings page through a
 * SettingsClickListener that carries the button's index.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;

public class ConnectionFragment extends Fragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // Both argument strings are read and discarded, because no field keeps them.
            args.getString("param1"); args.getString("param2");
        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection, container, false);
        // Indexes 0, 1 and 2 pick the branch in SettingsClickListener.onClick; index 2 falls to
        // its default case.
        view.findViewById(R.id.bluetooth_button).setOnClickListener(new SettingsClickListener(this, 0));
        view.findViewById(R.id.cast_button).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.usb_button).setOnClickListener(new SettingsClickListener(this, 2));
        return view;
    }
}
