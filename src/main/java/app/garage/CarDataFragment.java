/*
 * Shows a form of seven text fields for one car and saves it through a CarActionListener with
 * action 0 on the save button. When the arguments carry a carId other than -1, onCreateView loads
 * that row from the cars table into the fields. Otherwise the form starts empty and carId stays
 * -1, which the listener treats as a new car. The fragment owns a GarageDatabaseHelper for the
 * lifetime of its view and exposes its inputs, id and helper as public fields for the listener to
 * read.
 */
package app.garage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.car.dashboard.mirrorlink.carsync.R;

public class CarDataFragment extends Fragment {
    /**
     * -1 marks a new car; any other value is the _id of the row being edited, set only from the
     * carId argument.
     */
    public int carId = -1;
    public EditText colorInput;
    public GarageDatabaseHelper dbHelper;
    public EditText licensePlateInput;
    public EditText makeInput;
    public EditText modelInput;
    public EditText vinInput;
    public EditText worthInput;
    public EditText yearInput;

    /**
     * Called by CarActionListener after a save. addToBackStack(null) records the replacement on
     * the back stack without a name.
     */
    public final void navigateTo(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Replace the fragment shown in the container and commit
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garage_data, container, false);

        makeInput = view.findViewById(R.id.etMake);
        modelInput = view.findViewById(R.id.etModel);
        yearInput = view.findViewById(R.id.etYear);
        colorInput = view.findViewById(R.id.color);
        licensePlateInput = view.findViewById(R.id.etLicensePlate);
        vinInput = view.findViewById(R.id.vin);
        worthInput = view.findViewById(R.id.etWorth);
        ImageView saveButton = view.findViewById(R.id.save_button);

        // Created per view and closed in onDestroyView, so the listener's writes go through this
        // same helper.
        dbHelper = new GarageDatabaseHelper(getContext());

        Bundle args = this.getArguments();
        if (args != null) {
            // A missing key also yields -1, so a bundle without carId behaves like no arguments at
            // all.
            carId = args.getInt("carId", -1);
            if (carId != -1) {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query("cars", null, "_id = ?", new String[]{String.valueOf(carId)}, null, null, null);

                if (cursor != null) {
                    // moveToFirst is false when no row has this id. The fields then stay empty
                    // while carId keeps its value, so a later save takes the update branch.
                    if (cursor.moveToFirst()) {
                        makeInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("make")));
                        modelInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("model")));
                        yearInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("year")));
                        colorInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("color")));
                        licensePlateInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("licensePlate")));
                        vinInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("vin")));
                        worthInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("worth")));
                    }
                    // Closed whether or not a row was found.
                    cursor.close();
                } else {
                    Toast.makeText(getContext(), "Failed to load car data!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Back-press handling bound to this fragment's view lifecycle
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, new GarageBackCallback(this, true, 1));
        // Action 0 selects the save branch of CarActionListener, which reads the fields bound
        // above.
        saveButton.setOnClickListener(new CarActionListener(0, this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each view opens its own helper, so it is closed with the view.
        dbHelper.close();
    }
}
