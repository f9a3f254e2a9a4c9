package app.dashboard;

import app.moduleloader.ClickCounter;

/**
 * The app's Runnable lambda run once an ad is done. Mode 5 (dashboard home): records the click,
 * then runs the next action.
 */
public final class AfterAdAction implements Runnable {
    public final Object owner;
    public final int mode;
    public final Runnable next;

    public AfterAdAction(Object owner, int mode, Runnable next) {
        this.owner = owner;
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final void run() {
        // Any mode other than 5 does nothing, and next is not run either.
        switch (mode) {
            case 5:
                // The click is stored before next runs.
                ClickCounter.recordClick(((HomeFragment) owner).getContext());
                next.run();
                break;
            default:
                break;
        }
    }
}
