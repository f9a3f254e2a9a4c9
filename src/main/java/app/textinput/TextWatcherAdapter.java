package app.textinput;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Kind 0 drives a ClearTextDelegate and any other kind a TextInputLayout. The target must
 * match its kind or the cast fails.
 */
public final class TextWatcherAdapter implements TextWatcher {

    public final int kind;
    public final Object target;

    public TextWatcherAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        switch (kind) {
            case 0:
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                // The icon animates here only while no suffix text is shown.
                if (delegate.textInputLayout.getSuffixText() == null) {
                    boolean visible = ClearTextDelegate.shouldBeVisible(delegate);
                    delegate.animateIcon(visible);
                }
                return;
            default:
                TextInputLayout layout = (TextInputLayout) target;
                // The layout's label, counter and placeholder updates are its own private members;
                // TextInputLayout runs them from its own watcher.
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
