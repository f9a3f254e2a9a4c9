/*
 * Supplies the onboarding pager with four pages, each inflated from one layout and filled with the
 * banner and text drawables at the same position. The pager calls instantiateItem and destroyItem
 * as pages enter and leave. isViewFromObject compares by identity because the inflated view itself
 * serves as the page key.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.car.dashboard.mirrorlink.carsync.R;

public final class OnboardingPagerAdapter extends PagerAdapter {

    public final Context context;

    public final int[] bannerImages = {
            R.drawable.ob_banner1, R.drawable.ob_banner2,
            R.drawable.ob_banner3, R.drawable.ob_banner4
    };

    /**
     * Must keep the same length as bannerImages, because getCount reads only bannerImages while
     * position indexes both arrays.
     */
    public final int[] bannerTexts = {
            R.drawable.ob_txt1, R.drawable.ob_txt2,
            R.drawable.ob_txt3, R.drawable.ob_txt4
    };

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return bannerImages.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Each page shows its banner above its text image.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the page is attached only once, by the explicit addView below.
        View page = LayoutInflater.from(context).inflate(R.layout.onboard_page, container, false);
        ((ImageView) page.findViewById(R.id.onboard_banner)).setImageResource(bannerImages[position]);
        ((ImageView) page.findViewById(R.id.onboard_text)).setImageResource(bannerTexts[position]);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }
}
