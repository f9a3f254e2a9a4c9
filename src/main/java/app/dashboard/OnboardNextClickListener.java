/*
 * Advances an onboarding pager one page per click and, from the last page, opens Start2Activity
 * and closes onboarding; leaving page 1 may also request an ad.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.openad.AdsManager;
import com.car.dashboard.mirrorlink.carsync.OnboardActivity;
import com.car.dashboard.mirrorlink.carsync.Start2Activity;

public final class OnboardNextClickListener implements View.OnClickListener {
    public final OnboardActivity activity;
    public final boolean showAd;

    public OnboardNextClickListener(OnboardActivity activity, boolean showAd) {
        this.activity = activity;
        this.showAd = showAd;
    }

    @Override
    public final void onClick(View view) {
        OnboardActivity act = activity;
        // An ad is requested only from page 1 and only when the flag is false; its completion
        // runnable does nothing, so the paging below still runs in the same click.
        if (act.viewPager.getCurrentItem() == 1 && !showAd) {
            AdsManager.getInstance().showAd(act, new NoOpRunnable(0));
        }

        // Example: on page 2 the pager moves smoothly to 3; on page 3 the click starts
        // Start2Activity instead.
        if (act.viewPager.getCurrentItem() < 3) {
            ViewPager pager = act.viewPager;
            int next = pager.getCurrentItem() + 1;
            pager.setCurrentItem(next, true);
        } else {
            Intent intent = new Intent(act, Start2Activity.class);
            act.startActivity(intent);
            act.finish();
        }
    }
}
