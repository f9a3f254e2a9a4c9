/*
 * Page change listener for the onboarding pager that keeps its activity but takes no action on any
 * scroll, selection or scroll-state event.
 */
package app.dashboard;

import com.car.dashboard.mirrorlink.carsync.OnboardActivity;

import androidx.viewpager.widget.ViewPager;

public final class OnboardPageListener implements ViewPager.OnPageChangeListener {
    public final OnboardActivity activity;

    public OnboardPageListener(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
