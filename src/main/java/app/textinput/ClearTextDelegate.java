/*
 * Runs a TextInputLayout end icon that appears only while the field or the icon has focus and the
 * field holds text. initialize sets the icon and listeners and builds two animators: show plays a
 * scale from 0.8 to 1 over 150 ms together with an alpha fade-in over 100 ms, and hide fades alpha
 * out over 100 ms. Focus and text listeners ask shouldBeVisible and pass the answer to
 * animateIcon, while EndIconAnimatorListener makes the icon visible when the show starts and
 * hidden when the hide ends.
 */
package app.textinput;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.widget.EditText;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractCollection;

import belverix.ClickActionListener;

public final class ClearTextDelegate extends EndIconDelegate {

    public final TextWatcherAdapter textWatcher;
    public final FocusChangeAdapter focusListener;
    public final EndIconAttacher attachListener;

    public final EndIconChangeListener endIconChangedListener;
    public ValueAnimator hideAnimator;
    public AnimatorSet showAnimator;

    /**
     * Visible only with focus on the field or the icon and at least one character; a layout with
     * no EditText counts as hidden.
     */
    public static boolean shouldBeVisible(ClearTextDelegate delegate) {
        EditText target = delegate.textInputLayout.getEditText();
        if (target != null && (target.hasFocus() || delegate.endIconView.hasFocus())) {
            return target.getText().length() > 0;
        }
        return false;
    }

    public ClearTextDelegate(TextInputLayout layout, int customEndIcon) {
        super(layout, customEndIcon);
        this.textWatcher = new TextWatcherAdapter(this, 0);
        this.focusListener = new FocusChangeAdapter(this, 0);
        this.attachListener = new EndIconAttacher(this, 0);
        this.endIconChangedListener = new EndIconChangeListener(this, 0);
    }

    @Override
    public final void initialize() {
        // A customEndIcon of 0 means none was given, so the default cancel drawable is used.
        int icon = customEndIcon == 0 ? R.drawable.mtrl_ic_cancel : customEndIcon;
        TextInputLayout target = this.textInputLayout;
        target.setEndIconDrawable(icon);
        CharSequence label = target.getResources().getText(R.string.clear_text_end_icon_content_description);
        target.setEndIconContentDescription(label);
        target.setEndIconOnClickListener(new ClickActionListener(this, 10));
        target.addOnEditTextAttachedListener(this.attachListener);
        // An EditText attached before the listener was added is wired up here directly.
        if (target.getEditText() != null) {
            attachListener.onEditTextAttached(target);
        }
        target.addOnEndIconChangedListener(this.endIconChangedListener);
        ValueAnimator scaleShow = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleShow.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        scaleShow.setDuration(150L);
        scaleShow.addUpdateListener(new AlphaScaleUpdateListener(this, 1));
        ValueAnimator alphaShow = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaShow.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        alphaShow.setDuration(100L);
        alphaShow.addUpdateListener(new AlphaScaleUpdateListener(this, 0));
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleShow, alphaShow);
        // Listener kinds 0 and 1 keep the layout's visibility flag in step: visible for the whole
        // show, hidden once the hide has finished.
        showAnimator.addListener(new EndIconAnimatorListener(this, 0));
        ValueAnimator alphaHide = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaHide.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        alphaHide.setDuration(100L);
        alphaHide.addUpdateListener(new AlphaScaleUpdateListener(this, 0));
        hideAnimator = alphaHide;
        alphaHide.addListener(new EndIconAnimatorListener(this, 1));
    }

    @Override
    public final void onEndIconFocusChanged(boolean hasFocus) {
        if (textInputLayout.getSuffixText() == null) {
            return;
        }
        animateIcon(hasFocus);
    }

    public final void animateIcon(boolean show) {
        // When isEndIconVisible() already equals the target state, the animation is started and
        // then jumped to its end instead of playing.
        boolean shouldSkipAnimation = textInputLayout.isEndIconVisible() == show;
        // A show request while showAnimator is already running does nothing, so repeated shows do
        // not restart it; a hide always cancels the show and restarts hideAnimator.
        if (show && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (shouldSkipAnimation) {
                showAnimator.end();
            }
        } else if (!show) {
            showAnimator.cancel();
            hideAnimator.start();
            if (shouldSkipAnimation) {
                hideAnimator.end();
            }
        }
    }
}
