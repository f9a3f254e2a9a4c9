package app.mapfragment;


import java.util.LinkedList;

/**
 * The app's mode-numbered callback class; mode 27 is the map lifecycle delegate's "delegate created"
 * step: it keeps the new holder, runs the queued lifecycle steps and drops the saved state.
 */
public final class DispatchCallback {
    public final Object owner;
    public final int mode;

    public DispatchCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public final void accept(Object value) {
        switch (mode) {
            case 27: {
                MapLifecycleDelegate delegate = (MapLifecycleDelegate) owner;
                delegate.holder = (MapFragmentHolder) value;
                // Steps queued before the holder existed run in queue order now that it is set.
                LinkedList pending = delegate.pendingEvents;
                if (pending != null) {
                    for (Object step : pending) {
                        ((maps.LifecycleStep) step).run();
                    }
                    // Cleared after running so no step runs twice.
                    pending.clear();
                }
                // The saved state is cleared only after the queued steps have run.
                delegate.savedState = null;
                return;
            }
            default:
                // Any other mode throws, so a wrong mode fails immediately.
                throw new IllegalStateException("Unknown mode " + mode);
        }
    }
}
