package checks;

import android.os.Looper;

/**
 * Stand-in for Play services' main-thread precondition (the SDK is absent here).
 */
public final class ThreadCheck
{
    private ThreadCheck()
    {
    }

    public static void ensureMainThread(String message)
    {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(message);
    }
}
