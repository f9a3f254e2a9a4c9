package util;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's logger (the SDK is absent here): writes to Android's log under
 * the SDK's tag.
 */
public final class Logger
{
    public static final String TAG = "Ads";

    private Logger()
    {
    }

    public static void warn(Throwable e)
    {
        Log.w(TAG, "Ad call failed", e);
    }

    public static void error(String message, Throwable e)
    {
        Log.e(TAG, message, e);
    }
}
