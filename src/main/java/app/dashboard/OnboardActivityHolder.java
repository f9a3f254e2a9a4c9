package app.dashboard;

import com.car.dashboard.mirrorlink.carsync.OnboardActivity;

import paging.PageCallback;

/**
 * Page callback that only keeps a reference to the onboarding activity.
 */
public final class OnboardActivityHolder implements PageCallback {
    public final OnboardActivity activity;

    public OnboardActivityHolder(OnboardActivity activity) {
        this.activity = activity;
    }
}
