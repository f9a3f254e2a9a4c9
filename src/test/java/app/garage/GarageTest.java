/*
 * Robolectric tests of the garage screens, driven through the dashboard activity. Each test opens
 * the car list, taps buttons or grid rows by id, and checks the shown fragment, the latest toast
 * and the cars table. The table is read and written directly through GarageDatabaseHelper, so the
 * tests see what the screens stored and can seed rows before the list loads. FIELDS and CAR are
 * parallel arrays in the column order used by stored() and insert(), which lets assertArrayEquals
 * compare form input with a stored row.
 */
package app.garage;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.dashboard;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GarageTest {
    private static final int[] FIELDS = {R.id.etMake, R.id.etModel, R.id.etYear, R.id.color,
            R.id.etLicensePlate, R.id.vin, R.id.etWorth};
    private static final String[] CAR = {"Toyota", "Corolla", "2019", "Red", "AB-123", "VIN1", "15000"};

    /**
     * Idles so the list's view exists before any lookup. Because showFragment adds to the back
     * stack, Back from the list returns to whatever the dashboard showed before.
     */
    private MainDashboardActivity garage() {
        MainDashboardActivity activity = dashboard();
        activity.showFragment(new CarListFragment());
        idle();
        assertTrue(shown(activity) instanceof CarListFragment);
        return activity;
    }

    /**
     * Looks the id up in the currently shown fragment, so after a click that replaces the fragment
     * the next lookup sees the new screen. Idling first runs the posted transaction and any toast.
     */
    private static void click(MainDashboardActivity activity, int id) {
        shown(activity).requireView().findViewById(id).performClick();
        idle();
    }

    private static void fill(MainDashboardActivity activity, String[] values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) shown(activity).requireView().findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    private static String text(MainDashboardActivity activity, int id) {
        return ((TextView) shown(activity).requireView().findViewById(id)).getText().toString();
    }

    private static GridView grid(MainDashboardActivity activity) {
        return shown(activity).requireView().findViewById(R.id.gridView);
    }

    /**
     * position is a child index of the grid, so it reaches only rows that are laid out.
     */
    private static String cell(MainDashboardActivity activity, int position, int id) {
        return ((TextView) grid(activity).getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty array for an empty table and fails the test if more than one car is stored,
     * so a save that inserts instead of updating is caught.
     */
    private static String[] stored() {
        try (GarageDatabaseHelper helper = new GarageDatabaseHelper(RuntimeEnvironment.getApplication());
                Cursor c = helper.getReadableDatabase()
                        .rawQuery("SELECT make, model, year, color, licensePlate, vin, worth FROM cars", null)) {
            if (!c.moveToFirst()) {
                return new String[0];
            }
            assertEquals(1, c.getCount());
            String[] row = new String[7];
            for (int i = 0; i < 7; i++) {
                row[i] = c.getString(i);
            }
            return row;
        }
    }

    private static void insert(String[] car) {
        ContentValues values = new ContentValues();
        String[] columns = {"make", "model", "year", "color", "licensePlate", "vin", "worth"};
        for (int i = 0; i < columns.length; i++) {
            values.put(columns[i], car[i]);
        }
        try (GarageDatabaseHelper helper = new GarageDatabaseHelper(RuntimeEnvironment.getApplication())) {
            // insert returns the new row id, or -1 on failure, so a positive id confirms the seed
            // row exists.
            assertTrue(helper.getWritableDatabase().insert("cars", null, values) > 0);
        }
    }

    @Test
    public void addCarIsStoredAndListed() {
        MainDashboardActivity activity = garage();
        // The list starts empty, which relies on the cars table being empty when each test begins.
        assertEquals(0, grid(activity).getAdapter().getCount());
        click(activity, R.id.btnAddCar);
        assertTrue(shown(activity) instanceof CarDataFragment);
        for (int id : FIELDS) {
            assertEquals("", text(activity, id));
        }
        fill(activity, CAR);
        click(activity, R.id.save_button);
        assertEquals("Car added successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof CarListFragment);
        assertArrayEquals(CAR, stored());
        assertEquals(1, grid(activity).getAdapter().getCount());
        assertEquals("Toyota", cell(activity, 0, R.id.tvMakeModel));
        assertEquals("Corolla", cell(activity, 0, R.id.car_model));
    }

    @Test
    public void emptyFieldIsRefused() {
        MainDashboardActivity activity = garage();
        click(activity, R.id.btnAddCar);
        Fragment form = shown(activity);
        // Blanks one field at a time with the others filled, so each of the seven fields is shown
        // to be required on its own; the form must stay shown and nothing may be stored.
        for (int i = 0; i < FIELDS.length; i++) {
            String[] values = CAR.clone();
            values[i] = "";
            fill(activity, values);
            click(activity, R.id.save_button);
            assertEquals("Please fill in all fields.", ShadowToast.getTextOfLatestToast());
            assertEquals(form, shown(activity));
        }
        assertEquals(0, stored().length);
    }

    @Test
    public void editCarUpdatesItsRow() {
        // Seeded before the list opens so the grid already holds the row to tap.
        insert(CAR);
        MainDashboardActivity activity = garage();
        GridView grid = grid(activity);
        // Tapping row 0 opens the form filled with that car's values, and saving must replace that
        // row rather than add one.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertTrue(shown(activity) instanceof CarDataFragment);
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(CAR[i], text(activity, FIELDS[i]));
        }
        String[] edited = CAR.clone();
        edited[1] = "Yaris";
        fill(activity, edited);
        click(activity, R.id.save_button);
        assertEquals("Car updated successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof CarListFragment);
        assertArrayEquals(edited, stored());
        assertEquals("Yaris", cell(activity, 0, R.id.car_model));
    }

    @Test
    public void eyeReloadsTheList() {
        MainDashboardActivity activity = garage();
        Fragment before = shown(activity);
        // Inserted after the list loaded, so only a reload can show it; assertNotSame shows the
        // eye replaced the list with a new fragment instance.
        insert(CAR);
        click(activity, R.id.eye);
        assertEquals("Loading List", ShadowToast.getTextOfLatestToast());
        assertNotSame(before, shown(activity));
        assertEquals(1, grid(activity).getAdapter().getCount());
    }

    @Test
    public void backGoesFromFormToListToHome() {
        insert(CAR);
        MainDashboardActivity activity = garage();
        click(activity, R.id.btnAddCar);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof CarListFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof app.dashboard.HomeFragment);
        // As the assertion below expects, a third Back ends on a screen whose grid shows the
        // seeded car.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("Toyota", cell(activity, 0, R.id.tvMakeModel));
    }
}
