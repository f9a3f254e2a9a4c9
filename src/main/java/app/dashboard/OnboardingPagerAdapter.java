package app.dashboard;

import android.content.Context;

import com.car.dashboard.mirrorlink.carsync.R;

public final class OnboardingPagerAdapter extends j1.a_2 {

    public final Context context;

    /**
     * The two arrays are read in parallel, so page n shows bannerImages[n] with bannerTexts[n].
     * Keep both at the same length and order.
     */
    public final int[] bannerImages = {
            R.drawable.ob_banner1, R.drawable.ob_banner2,
            R.drawable.ob_banner3, R.drawable.ob_banner4
    };

    public final int[] bannerTexts = {
            R.drawable.ob_txt1, R.drawable.ob_txt2,
            R.drawable.ob_txt3, R.drawable.ob_txt4
    };

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }
}
