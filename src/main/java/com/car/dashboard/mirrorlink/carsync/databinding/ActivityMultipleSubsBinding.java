package com.car.dashboard.mirrorlink.carsync.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.car.dashboard.mirrorlink.carsync.R;

/**
 * View binding of activity_multiple_subs (the build has no binding generator): holds the inflated
 * root; the screen finds its views by id.
 */
public final class ActivityMultipleSubsBinding {
    private final View root;

    private ActivityMultipleSubsBinding(View root) {
        this.root = root;
    }

    public static ActivityMultipleSubsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root itself, and the
        // XML root's layout params are not applied.
        return new ActivityMultipleSubsBinding(inflater.inflate(R.layout.activity_multiple_subs, null, false));
    }

    public View getRoot() {
        return root;
    }
}
