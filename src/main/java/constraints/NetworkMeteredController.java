/*
 * Marks work that needs a METERED network and reports it constrained unless the shared network
 * state shows a connected, metered network.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.Logger;
import androidx.work.NetworkType;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        // Takes the same network state tracker that the other network controllers use.
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object state) {
        // Disconnected is always constrained, and a connected unmetered network is constrained
        // too.
        NetworkState networkState = (NetworkState) state;
        return !networkState.isConnected() || !networkState.isMetered();
    }
}
