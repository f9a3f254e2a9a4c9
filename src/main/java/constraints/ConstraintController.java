package constraints;

import java.util.ArrayList;
import java.util.Collection;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController.OnConstraintUpdatedCallback;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.constraints.trackers.ConstraintTracker;


/**
 * Holds the ids of specs that need one constraint and keeps itself registered with the shared
 * tracker only while that list is non-empty.
 */
public abstract class ConstraintController implements ConstraintListener<Object> {
    public Object state;
    public final ConstraintTracker tracker;
    public OnConstraintUpdatedCallback listener;
    public final ArrayList matchingIds = new ArrayList();

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    // True when the tracked state leaves the constraint unsatisfied
    public abstract boolean isConstrained(Object state);

    /**
     * Rebuilds matchingIds from scratch on each call, so ids missing from the new collection are
     * dropped.
     */
    public final void replace(Collection collection) {
        this.matchingIds.clear();
        for (WorkSpec workSpec : (Collection<WorkSpec>) collection) {
            if (hasConstraint(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        if (this.matchingIds.isEmpty()) {
            // The tracker stops only when the last listener leaves, so other controllers sharing
            // it keep getting updates.
            this.tracker.removeListener(this);
        } else {
            // Only the first listener reads the initial state and starts tracking; a newly added
            // controller then gets the tracker's current state through onConstraintChanged.
            this.tracker.addListener(this);
        }
        // Runs on every call, so an already registered controller re-checks its new ids against
        // the cached state. With no ids, notifyListener returns at once.
        notifyListener(this.listener, this.state);
    }

    /**
     * Called by the tracker with its current state when this controller is added, and on every
     * later change: caches the state and notifies.
     */
    @Override
    public final void onConstraintChanged(Object newState) {
        this.state = newState;
        notifyListener(this.listener, newState);
    }

    /**
     * Does nothing when no ids match or no listener is set. The listener must be a
     * WorkConstraintsTracker, or the cast throws.
     */
    public final void notifyListener(OnConstraintUpdatedCallback listener, Object newState) {
        if (this.matchingIds.isEmpty() || listener == null) {
            return;
        }
        // A null state, such as one never read, is treated as unsatisfied and goes to the not-met
        // branch.
        if (newState != null && !isConstrained(newState)) {
            ArrayList ids = this.matchingIds;
            WorkConstraintsTracker delegate = (WorkConstraintsTracker) listener;
            // The tracker reports an id only when every constraint on it holds, not just this
            // one. The met list may be empty.
            delegate.onConstraintMet(ids);
            return;
        }
        ArrayList ids = this.matchingIds;
        WorkConstraintsTracker delegate = (WorkConstraintsTracker) listener;
        // Passes matchingIds itself, which the next replace() clears and refills.
        delegate.onConstraintNotMet(ids);
    }
}
