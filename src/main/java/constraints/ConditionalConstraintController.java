/*
 * Five kinds of work constraint are handled by one controller, chosen by an integer type: 0
 * charging, 1 battery not low, 2 connected network, 3 unmetered network, 4 storage not low. The
 * constructor picks the matching tracker from the shared Trackers instance. hasConstraint decides
 * whether a WorkSpec asks for that kind. isConstrained casts the tracker's state to Boolean or
 * NetworkState and passes it to the flag or network check.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.NetworkType;

public final class ConditionalConstraintController extends ConstraintController {
    public final int type;

    public ConditionalConstraintController(Context context, TaskExecutor taskExecutor, int type) {
        // The tracker has to be chosen inside the super call, before type is stored. Types 2 and 3
        // share the network state tracker, and any value other than 1 to 4 gets the battery
        // charging tracker.
        super(
                type == 1
                        ? Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker()
                        : type == 2 || type == 3
                        ? Trackers.getInstance(context, taskExecutor).getNetworkStateTracker()
                        : type == 4
                        ? Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker()
                        : Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
        this.type = type;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        boolean required = true;

        switch (type) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                // Type 3 accepts UNMETERED on any API level, and TEMPORARILY_UNMETERED only from
                // API level R. For example, TEMPORARILY_UNMETERED on API 29 sets required to
                // false.
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                if (networkType != NetworkType.UNMETERED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || networkType != NetworkType.TEMPORARILY_UNMETERED) {
                        required = false;
                    }
                }
                return required;
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public final boolean isConstrained(Object state) {
        // Each cast matches the tracker picked in the constructor: NetworkState for types 2 and 3,
        // Boolean for the rest.
        switch (type) {
            case 0:
                return isFlagConstrained((Boolean) state);

            case 1:
                return isFlagConstrained((Boolean) state);

            case 2:
                return isNetworkConstrained((NetworkState) state);

            case 3:
                return isNetworkConstrained((NetworkState) state);

            default:
                return isFlagConstrained((Boolean) state);
        }
    }

    /**
     * Every branch takes the flag unchanged, so the result is its negation: a true flag means the
     * constraint is met.
     */
    public final boolean isFlagConstrained(Boolean flag) {
        boolean value;
        switch (this.type) {
            case 0:
                value = flag;
                break;
            case 1:
                value = flag;
                break;
            default:
                value = flag;
                break;
        }
        return !value;
    }

    /**
     * Type 2 needs a connected, validated network. Type 3 needs a connected, unmetered one, so a
     * connected metered network gives true.
     */
    public final boolean isNetworkConstrained(NetworkState networkState) {
        switch (this.type) {
            case 2:
                return !networkState.isConnected() || !networkState.isValidated();
            default:
                return !networkState.isConnected() || networkState.isMetered();
        }
    }
}
