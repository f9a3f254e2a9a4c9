package constraints;

import android.content.Context;

import constraints.NetworkState;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import trackers.Trackers;

import work.Logger;
import work.NetworkType;

/**
 * Matches specs that need a NOT_ROAMING network.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean meetsConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Unsatisfied when there is no connection or the device is roaming.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
