/*
 * Lists every stored car in a grid and is the entry point for adding or editing one. onCreateView
 * builds a fresh helper, list and adapter, then loadCars fills the list from the cars table.
 * onResume runs loadCars again, so the grid picks up rows written by CarDataFragment. The add
 * button opens an empty CarDataFragment through CarActionListener with action 1, and the eye icon
 * and grid item clicks go to other listeners with this fragment as target. openCarData hands a car
 * id to a new CarDataFragment through its arguments.
 */
package app.garage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.car.dashboard.mirrorlink.carsync.R;

import belverix.ClickActionListener;
import app.driving.ContactItemClickListener;

import java.util.ArrayList;

public class CarListFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public GridView carGrid;
    public GarageDatabaseHelper dbHelper;
    public CarListAdapter carAdapter;
    /**
     * Shared with carAdapter by reference. loadCars clears and refills this same list rather than
     * replacing it, which is why a notify is enough afterwards.
     */
    public ArrayList cars;
    public ImageView eyeIcon;

    public static void navigateTo(CarListFragment listFragment, Fragment fragment) {
        FragmentManager fragmentManager = listFragment.getActivity().getSupportFragmentManager();
        // Replace the fragment shown in the container and commit
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garage_list, container, false);
        carGrid = view.findViewById(R.id.gridView);
        eyeIcon = view.findViewById(R.id.eye);

        dbHelper = new GarageDatabaseHelper(getContext());

        cars = new ArrayList();
        // A new view's grid needs an adapter of its own, so the first load below attaches one.
        carAdapter = null;
        // Fills the list once the grid exists. onResume then loads again, so the table is read
        // twice when the fragment first appears.
        loadCars();

        OnBackPressedDispatcher backDispatcher = getActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Back-press handling bound to this fragment's view lifecycle
        backDispatcher.addCallback(viewLifecycleOwner, new GarageBackCallback(this, true, 2));

        view.findViewById(R.id.btnAddCar).setOnClickListener(new CarActionListener(1, this));
        eyeIcon.setOnClickListener(new ClickActionListener(this, 7));
        carGrid.setOnItemClickListener(new ContactItemClickListener(1, this));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The size logged here is from before the reload below.
        Log.d("GarageListFragment", "loadCars() called. Car list size: " + cars.size());
        Log.d("GarageListFragment", "GridView data refreshed");
        loadCars();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each view opens its own helper, so it is closed with the view.
        dbHelper.close();
    }

    public final void loadCars() {
        // Clearing first keeps a reload from duplicating cars. With an empty table the list stays
        // empty and the grid shows no cells.
        cars.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM cars", null);

        // An empty table also makes moveToFirst false, so the else branch and its error log run
        // for zero cars as well as for a null cursor.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String make = cursor.getString(cursor.getColumnIndex("make"));
                String model = cursor.getString(cursor.getColumnIndex("model"));
                String year = cursor.getString(cursor.getColumnIndex("year"));
                String color = cursor.getString(cursor.getColumnIndex("color"));
                String licensePlate = cursor.getString(cursor.getColumnIndex("licensePlate"));
                String vin = cursor.getString(cursor.getColumnIndex("vin"));
                double worth = cursor.getDouble(cursor.getColumnIndex("worth"));

                // Only id, make and model go into the Car that the adapter displays.
                Car car = new Car(id, make, model);
                cars.add(car);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            Log.e("GarageListFragment", "Cursor is null or empty");
        }

        // Null only on the first load after onCreateView, since that method resets it; later loads
        // just notify the existing adapter.
        if (carAdapter == null) {
            carAdapter = new CarListAdapter(getActivity(), cars);
            carGrid.setAdapter(carAdapter);
        } else {
            carAdapter.notifyDataSetChanged();
        }
    }

    /**
     * carId is stored under the key CarDataFragment reads. -1 opens an empty form for a new car,
     * and any other value opens the form for that row.
     */
    public final void openCarData(int carId) {
        Fragment carDataFragment = new CarDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("carId", carId);
        carDataFragment.setArguments(bundle);

        // Uses the parent fragment manager rather than the activity's one that navigateTo takes.
        FragmentManager fragmentManager = this.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, carDataFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
