/*
 * Drives the permissions screen. Each of three image buttons gets a PermissionClickListener with
 * its index (0 location, 1 call, 2 contacts), and the same index picks which
 * PermissionDoneRunnable marks that permission done. onCreate marks the permissions already held,
 * and onRequestPermissionsResult marks new grants and sets the matching flag. A location grant
 * also leads to checkLocationEnabled. Continue goes to SubscribeClickListener with the premium
 * flag from MyAppPrefs, and Back goes through an exit confirmation dialog.
 */
package com.car.dashboard.mirrorlink.carsync;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dashboard.DialogActionListener;
import app.dashboard.DismissDialogListener;
import app.dashboard.PermissionClickListener;
import app.dashboard.PermissionDoneRunnable;
import app.dashboard.SubscribeClickListener;

/**
 * The permissions screen: location, call and contacts buttons ask for their permission (request
 * codes 101, 102, 103) and show their done image once granted; Continue opens the dashboard; Back
 * asks before leaving the app.
 */
public class Start2Activity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set true in onCreate for permissions already held and in onRequestPermissionsResult on a
     * grant; nothing here sets them back to false.
     */
    public boolean locationGranted, callGranted, contactsGranted;
    public ImageView locationButton, callButton, contactButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        locationButton = findViewById(R.id.perm_location);
        callButton = findViewById(R.id.perm_call);
        contactButton = findViewById(R.id.perm_contacts);
        locationButton.setOnClickListener(new PermissionClickListener(this, 0));
        callButton.setOnClickListener(new PermissionClickListener(this, 1));
        contactButton.setOnClickListener(new PermissionClickListener(this, 2));

        // Either precision counts as location, so a user who allowed only approximate location
        // still sees the location button as done.
        locationGranted = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        callGranted = isGranted(Manifest.permission.CALL_PHONE);
        contactsGranted = isGranted(Manifest.permission.READ_CONTACTS);
        if (locationGranted) {
            // Run directly rather than through runOnUiThread because onCreate already runs on the
            // main thread.
            new PermissionDoneRunnable(this, 0).run();
        }
        if (callGranted) {
            new PermissionDoneRunnable(this, 1).run();
        }
        if (contactsGranted) {
            new PermissionDoneRunnable(this, 2).run();
        }

        // Read from the prefs the splash writes; false when the key is absent, so a fresh install
        // counts as not premium.
        boolean subscribed = getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getBoolean("isPremium", false);
        findViewById(R.id.btn_continue).setOnClickListener(new SubscribeClickListener(this, subscribed));
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted when any single result is granted, so the location answer [DENIED,
        // GRANTED] (fine refused, coarse allowed) still marks it done. An empty grantResults, as
        // when the request is interrupted, leaves granted false and returns.
        boolean granted = false;
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            return;
        }
        switch (requestCode) {
            case 101:
                locationGranted = true;
                runOnUiThread(new PermissionDoneRunnable(this, 0));
                // Only the location case checks the providers, because a location grant is of no
                // use while all providers are off.
                checkLocationEnabled();
                break;
            case 102:
                callGranted = true;
                runOnUiThread(new PermissionDoneRunnable(this, 1));
                break;
            case 103:
                contactsGranted = true;
                runOnUiThread(new PermissionDoneRunnable(this, 2));
                break;
            default:
                break;
        }
    }

    /** Offers the location settings when neither GPS nor the network provider is turned on. */
    public void checkLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A null manager falls through to the dialog, the same as both providers being off.
        if (manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Location is off")
                .setMessage("Turn on location to use the map, location sharing and the speedometer.")
                .setPositiveButton("Settings", new DialogActionListener(this, 1))
                .setNegativeButton("Cancel", new DismissDialogListener(1))
                .show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Exit", new DialogActionListener(this, 0))
                .setNegativeButton("Stay", new DismissDialogListener(0))
                .show();
    }
}
