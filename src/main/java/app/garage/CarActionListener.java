/*
 * Handles button clicks on the garage screens by switching on the action code given at
 * construction. Action 0 expects the target to be a CarDataFragment. It checks all seven text
 * inputs, then either inserts a new row into the cars table (when the fragment's carId is -1) or
 * updates the row with that _id, shows a toast with the outcome and navigates to a fresh
 * CarListFragment. Any other action code expects a CarListFragment and opens the data screen for a
 * new car.
 */
package app.garage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class CarActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 means save and every other value means add-new. The
     * target's runtime type must match that branch, or the cast throws ClassCastException.
     */
    public final int action;

    public final Fragment target;

    public CarActionListener(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CarDataFragment carDataFragment = (CarDataFragment) target;
                boolean allFieldsFilled;
                // Only empty strings fail this check, so a field holding just spaces counts as
                // filled. Any empty field skips both database writes and falls through to the
                // toast at the end.
                if (carDataFragment.makeInput.getText().toString().isEmpty() || carDataFragment.modelInput.getText().toString().isEmpty() || carDataFragment.yearInput.getText().toString().isEmpty() || carDataFragment.colorInput.getText().toString().isEmpty() || carDataFragment.licensePlateInput.getText().toString().isEmpty() || carDataFragment.vinInput.getText().toString().isEmpty() || carDataFragment.worthInput.getText().toString().isEmpty()) {
                    allFieldsFilled = false;
                } else {
                    allFieldsFilled = true;
                }
                if (allFieldsFilled) {
                    // -1 is the value CarDataFragment keeps when no carId argument was given, so
                    // it selects an insert rather than an update.
                    if (carDataFragment.carId == -1) {
                        GarageDatabaseHelper garageDatabaseHelper = carDataFragment.dbHelper;
                        String make = carDataFragment.makeInput.getText().toString();
                        String model = carDataFragment.modelInput.getText().toString();
                        String year = carDataFragment.yearInput.getText().toString();
                        String color = carDataFragment.colorInput.getText().toString();
                        String licensePlate = carDataFragment.licensePlateInput.getText().toString();
                        String vin = carDataFragment.vinInput.getText().toString();
                        // The helper belongs to the fragment and is closed in its onDestroyView,
                        // so the database is not closed here.
                        SQLiteDatabase writableDatabase = garageDatabaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("make", make);
                        contentValues.put("model", model);
                        contentValues.put("year", year);
                        contentValues.put("color", color);
                        contentValues.put("licensePlate", licensePlate);
                        contentValues.put("vin", vin);
                        // All seven values are stored as the typed text, including year and worth,
                        // matching the TEXT columns the helper creates.
                        contentValues.put("worth", carDataFragment.worthInput.getText().toString());
                        // insert returns the new row id, or -1 when the insert fails.
                        if (writableDatabase.insert("cars", null, contentValues) != -1) {
                            Toast.makeText(carDataFragment.getContext(), "Car added successfully!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(carDataFragment.getContext(), "Failed to add car!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        GarageDatabaseHelper garageDatabaseHelper = carDataFragment.dbHelper;
                        String make = carDataFragment.makeInput.getText().toString();
                        String model = carDataFragment.modelInput.getText().toString();
                        String year = carDataFragment.yearInput.getText().toString();
                        String color = carDataFragment.colorInput.getText().toString();
                        String licensePlate = carDataFragment.licensePlateInput.getText().toString();
                        String vin = carDataFragment.vinInput.getText().toString();
                        SQLiteDatabase writableDatabase = garageDatabaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("make", make);
                        contentValues.put("model", model);
                        contentValues.put("year", year);
                        contentValues.put("color", color);
                        contentValues.put("licensePlate", licensePlate);
                        contentValues.put("vin", vin);
                        contentValues.put("worth", carDataFragment.worthInput.getText().toString());
                        // The id is bound to the _id placeholder as a selection argument. update
                        // returns the number of rows changed, so 0 means no row matched, e.g. a
                        // carId of 7 when the table has no row 7.
                        String[] whereArgs = {String.valueOf(carDataFragment.carId)};
                        if (writableDatabase.update("cars", contentValues, "_id=?", whereArgs) > 0) {
                            Toast.makeText(carDataFragment.getContext(), "Car updated successfully!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(carDataFragment.getContext(), "Update failed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reached after either write whatever its result, so the form is left even
                    // when the toast reports a failure.
                    carDataFragment.navigateTo(new CarListFragment());
                    return;
                }
                Toast.makeText(carDataFragment.getContext(), "Please fill in all fields.", Toast.LENGTH_SHORT).show();
                return;
            default:
                CarListFragment carListFragment = (CarListFragment) target;
                // -1 makes the opened CarDataFragment start empty and save by insert.
                carListFragment.openCarData(-1);
                return;
        }
    }
}
