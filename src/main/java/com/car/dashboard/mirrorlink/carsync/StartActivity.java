package com.car.dashboard.mirrorlink.carsync;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belverix.ClickActionListener;

/** The welcome screen premium users see after the splash; its start button opens onboarding. */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; before it, findViewById returns null and the click wiring
        // below would throw.
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(new ClickActionListener(this, 6));
    }
}
