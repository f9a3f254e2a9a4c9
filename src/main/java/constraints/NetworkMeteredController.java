package constraints;

import android.content.Context;

import constraints.NetworkState;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import trackers.Trackers;

import work.Logger;
import work.NetworkType;

/**
 * Matches specs that need a METERED network.
 */
public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.tag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean meetsConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Unsatisfied when there is no connection or the network is not metered.
        return !networkState.isConnected || !networkState.isMetered;
    }
}
