/*
 * Copies each animation frame's float value onto the clear-text end icon: kind 0 sets its alpha,
 * any other kind sets both scale axes to the same value. The animator must produce Float values,
 * as the ofFloat animators in ClearTextDelegate do, or the cast fails.
 */
package app.textinput;

import android.animation.ValueAnimator;

public final class AlphaScaleUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final ClearTextDelegate target;

    public AlphaScaleUpdateListener(ClearTextDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                float alpha = (float) animation.getAnimatedValue();
                target.endIconView.setAlpha(alpha);
                return;
            default:
                float scale = (float) animation.getAnimatedValue();
                target.endIconView.setScaleX(scale);
                target.endIconView.setScaleY(scale);
        }
    }
}
