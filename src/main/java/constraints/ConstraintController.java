package constraints;

import java.util.ArrayList;
import java.util.Collection;

import constraints.WorkConstraintsCallback;
import constraints.WorkConstraintsTracker;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;

/**
 * Holds the ids of specs that need one constraint and keeps itself registered with the shared
 * tracker only while that list is non-empty.
 */
public abstract class ConstraintController {
    public Object state;
    public final ConstraintTracker tracker;
    public ConstraintListener listener;
    public final ArrayList matchingIds = new ArrayList();

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean meetsConstraint(WorkSpec workSpec);

    // True when the tracked state leaves the constraint unsatisfied
    public abstract boolean isStateMet(Object state);

    /**
     * Rebuilds matchingIds from scratch on each call, so ids missing from the new collection are
     * dropped.
     */
    public final void replace(Collection collection) {
        this.matchingIds.clear();
        for (WorkSpec workSpec : (Collection<WorkSpec>) collection) {
            if (meetsConstraint(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        boolean isEmpty = this.matchingIds.isEmpty();
        ConstraintTracker constraintTracker = this.tracker;
        if (isEmpty) {
            // The tracker stops only when the last listener leaves, so other controllers sharing
            // it keep getting updates.
            synchronized (constraintTracker.lock) {
                if (constraintTracker.listeners.remove(this)) {
                    if (constraintTracker.listeners.isEmpty()) {
                        constraintTracker.stopTracking();
                    }
                }
            }
        } else {
            synchronized (constraintTracker.lock) {
                if (constraintTracker.listeners.add(this)) {
                    // Only the first listener reads the initial state and starts tracking. Later
                    // ones reuse the tracker's currentState.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get()
                                .debug(
                                        ConstraintTracker.TAG,
                                        String.format(
                                                "%s: initial state = %s",
                                                constraintTracker.getClass().getSimpleName(),
                                                constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    // A newly added controller copies the tracker's current state before it
                    // notifies.
                    Object initialState = constraintTracker.currentState;
                    this.state = initialState;
                    notifyListener(this.listener, initialState);
                }
            }
        }
        // Runs on every call, so an already registered controller re-checks its new ids against
        // the cached state. With no ids, notifyListener returns at once.
        notifyListener(this.listener, this.state);
    }

    /**
     * Does nothing when no ids match or no listener is set. The listener must be a
     * WorkConstraintsTracker, or the cast throws.
     */
    public final void notifyListener(ConstraintListener listener, Object newState) {
        if (this.matchingIds.isEmpty() || listener == null) {
            return;
        }
        // A null state, such as one never read, is treated as unsatisfied and goes to the not-met
        // branch.
        if (newState != null && !isStateMet(newState)) {
            ArrayList ids = this.matchingIds;
            WorkConstraintsTracker delegate = (WorkConstraintsTracker) listener;
            synchronized (delegate.lock) {
                ArrayList metIds = new ArrayList();
                for (String workSpecId : (ArrayList<String>) ids) {
                    // An id is reported only when every constraint on it holds, not just this one.
                    // The met list may be empty.
                    if (delegate.areAllConstraintsMet(workSpecId)) {
                        Logger.get()
                                .debug(
                                        WorkConstraintsTracker.TAG,
                                        String.format(
                                                "Constraints met for %s", workSpecId));
                        metIds.add(workSpecId);
                    }
                }
                WorkConstraintsCallback callback = delegate.callback;
                if (callback != null) {
                    callback.onAllConstraintsMet(metIds);
                }
            }
            return;
        }
        ArrayList ids = this.matchingIds;
        WorkConstraintsTracker delegate = (WorkConstraintsTracker) listener;
        synchronized (delegate.lock) {
            WorkConstraintsCallback callback = delegate.callback;
            if (callback != null) {
                // Passes matchingIds itself, which the next replace() clears and refills.
                callback.onAllConstraintsNotMet(ids);
            }
        }
    }
}
