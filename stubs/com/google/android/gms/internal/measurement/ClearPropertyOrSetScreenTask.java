/*
 * Under the client's lock, the activity form records the screen name and class, with the class
 * falling back to the activity's simple class name; the other form removes each conditional user
 * property whose "name" matches.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for a queued measurement call (measurement is absent here): with a bundle (mode 0) it
 * clears the named conditional user property; with an activity it sets the current screen name
 * and class.
 */
public final class ClearPropertyOrSetScreenTask implements Runnable {
    private final MeasurementClient client;
    private final String first;
    private final String second;
    private final Bundle bundle;
    private final int mode;
    private final boolean screen;

    public ClearPropertyOrSetScreenTask(MeasurementClient client, String userPropertyName, String clearEventName, Bundle bundle, int mode) {
        this.client = client;
        this.first = userPropertyName;
        this.second = clearEventName;
        this.bundle = bundle;
        this.mode = mode;
        this.screen = false;
    }

    public ClearPropertyOrSetScreenTask(MeasurementClient client, Activity activity, String screenName, String screenClass) {
        this.client = client;
        this.first = screenName;
        this.second = screenClass != null ? screenClass : activity == null ? null : activity.getClass().getSimpleName();
        this.bundle = null;
        this.mode = 0;
        this.screen = true;
    }

    @Override
    public void run() {
        synchronized (client) {
            if (screen) {
                client.currentScreenName = first;
                client.currentScreenClass = second;
                return;
            }
            for (int i = client.conditionalUserProperties.size() - 1; i >= 0; i--) {
                if (first != null && first.equals(client.conditionalUserProperties.get(i).getString("name"))) {
                    client.conditionalUserProperties.remove(i);
                }
            }
        }
    }
}
