/*
 * Marks work that needs a NOT_ROAMING network and reports it constrained unless the shared network
 * state shows a connected network that is not roaming.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.Logger;
import androidx.work.NetworkType;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        // Takes the same network state tracker that the other network controllers use.
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Disconnected is always constrained, and a connected roaming network is constrained as
        // well.
        return !networkState.isConnected() || !networkState.isNotRoaming();
    }
}
