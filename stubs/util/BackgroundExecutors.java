package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Mobile Ads SDK's background executor (the SDK is absent here): one worker
 * thread for background ad loads.
 */
public final class BackgroundExecutors
{
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    private BackgroundExecutors()
    {
    }
}
