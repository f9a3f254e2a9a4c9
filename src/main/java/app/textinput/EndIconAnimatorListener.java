/*
 * Toggles the layout's end-icon visibility around ClearTextDelegate's animations: kind 0 shows the
 * icon when its animation starts and kind 1 hides it when its animation ends. For the other event
 * each kind defers to the adapter's default.
 */
package app.textinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final ClearTextDelegate holder;

    public EndIconAnimatorListener(ClearTextDelegate holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                holder.textInputLayout.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                holder.textInputLayout.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
}
