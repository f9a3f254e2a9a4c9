/*
 * Runnable passed as a completion step that takes no visible action: mode 0 returns at once and
 * other modes only read a static int from a library class.
 */
package app.dashboard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class NoOpRunnable implements Runnable {
    public final int mode;

    public NoOpRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.unusedValue;
                return;
        }
    }
}
