/*
 * Opens the garage.db SQLite database at schema version 1 and defines its single cars table, with
 * an autoincrementing _id and seven TEXT columns.
 */
package app.garage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class GarageDatabaseHelper extends SQLiteOpenHelper {
    public GarageDatabaseHelper(Context context) {
        super(context, "garage.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE cars (_id INTEGER PRIMARY KEY AUTOINCREMENT, make TEXT, model TEXT, year TEXT, color TEXT, licensePlate TEXT, vin TEXT, worth TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops the table with all its rows before recreating it empty.
        database.execSQL("DROP TABLE IF EXISTS cars");
        database.execSQL("CREATE TABLE cars (_id INTEGER PRIMARY KEY AUTOINCREMENT, make TEXT, model TEXT, year TEXT, color TEXT, licensePlate TEXT, vin TEXT, worth TEXT)");
    }
}
