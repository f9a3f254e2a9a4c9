package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for datatransport's AlarmManagerSchedulerBroadcastReceiver (Google's datatransport is
 * absent here): only the static int that app.dashboard.NoOpRunnable's default branch reads.
 */
public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int unusedValue;
}
