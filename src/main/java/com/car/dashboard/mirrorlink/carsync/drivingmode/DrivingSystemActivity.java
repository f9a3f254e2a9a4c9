/*
 * Full-screen driving dashboard that shows its content only in landscape. On create, landscape
 * shows the fragment frame and bottom navigation and loads the driving home fragment. Portrait
 * instead shows a rotate-prompt animation and posts a DrivingRunnable two seconds later. Five
 * icons share BottomNavClickListener and are told apart by index, and fragments swap in the
 * flFragment container through showFragment. Back asks for confirmation through a dialog rather
 * than leaving at once.
 */
package com.car.dashboard.mirrorlink.carsync.drivingmode;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.driving.DrivingRunnable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.car.dashboard.mirrorlink.carsync.R;

import app.dashboard.DialogActionListener;
import app.dashboard.DismissDialogListener;

import app.driving.BottomNavClickListener;

public class DrivingSystemActivity extends AppCompatActivity {
    public static final int constantZero = 0;
    public ImageView exitIcon, callIcon, homeIcon, mapIcon, contactIcon;
    public LottieAnimationView lottieAnimation;
    public View rotateText;
    public FrameLayout flFragment;
    public RelativeLayout bottomRelative;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar while the dashboard is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(R.layout.activity_driving_system);

        // Initialize views
        exitIcon = findViewById(R.id.icon_exit);
        callIcon = findViewById(R.id.icon_call);
        homeIcon = findViewById(R.id.icon_home);
        mapIcon = findViewById(R.id.icon_nav);
        contactIcon = findViewById(R.id.icon_contact);
        lottieAnimation = findViewById(R.id.lottie_animation);
        rotateText = findViewById(R.id.rotate_text);
        flFragment = findViewById(R.id.flFragment);
        bottomRelative = findViewById(R.id.bottom_relative);

        // Set visibility based on current orientation
        int orientation = getResources().getConfiguration().orientation;
        // Orientation is read once here, so this branch runs again only when onCreate does.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lottieAnimation.setVisibility(View.GONE);
            rotateText.setVisibility(View.GONE);
            flFragment.setVisibility(View.VISIBLE);
            bottomRelative.setVisibility(View.VISIBLE);  // show bottom nav
            showFragment(new app.driving.HomeFragment());
            homeIcon.setImageResource(R.drawable.icon_home);
        } else {
            lottieAnimation.setVisibility(View.VISIBLE);
            rotateText.setVisibility(View.VISIBLE);
            flFragment.setVisibility(View.GONE);
            bottomRelative.setVisibility(View.GONE);  // hide bottom nav

            // Run the delayed action after 2 seconds
            new Handler().postDelayed(new DrivingRunnable(this, 16), 2000);
        }

        // Set click listeners
        exitIcon.setOnClickListener(new BottomNavClickListener(this, 0));
        callIcon.setOnClickListener(new BottomNavClickListener(this, 1));
        contactIcon.setOnClickListener(new BottomNavClickListener(this, 2));
        homeIcon.setOnClickListener(new BottomNavClickListener(this, 3));
        mapIcon.setOnClickListener(new BottomNavClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        showExitDialog(); // Ask for confirmation instead of closing
    }


    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.flFragment, fragment);
        // Each swap is added to the back stack, but Back is routed to the exit dialog rather than
        // popping it.
        ft.addToBackStack(null);
        // The commit is skipped once the activity is finishing or destroyed.
        // commitAllowingStateLoss lets the swap proceed even after state has been saved, at the
        // cost of it not being restored later.
        if (!isFinishing() && !isDestroyed()) {
            ft.commitAllowingStateLoss();
        }
    }

    public final void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("OK", new DialogActionListener(this, 2))
                .setNegativeButton("Cancel", new DismissDialogListener(3))
                .create()
                .show();
    }
}
