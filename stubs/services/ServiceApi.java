package services;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.tasks.Task;

import apicall.ApiCall;

/**
 * Stand-in for Google Play services' GoogleApi (Play services is absent here): the base of a
 * client whose calls run at once on this device and answer through a Task.
 */
public class ServiceApi {
    public final Activity activity;

    public ServiceApi(Activity activity) {
        this.activity = activity;
    }

    /** Runs the call's remote part against this client; kind 0 is a read. */
    public final Task<Location> execute(int kind, ApiCall call) {
        // kind is ignored here, unlike Play services.
        Task<Location> task = new Task<>();
        call.remoteCall.accept(task);
        return task;
    }
}
