package q3;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Mobile Ads SDK's AdListener wrapper (the SDK is absent here): carries the
 * application's listener to the ad loader.
 */
public final class z1_2
{
    public final AdListener listener;

    public z1_2(AdListener listener)
    {
        this.listener = listener;
    }
}
