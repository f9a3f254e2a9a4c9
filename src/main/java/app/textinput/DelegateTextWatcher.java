package app.textinput;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A delegate's text watcher: for a PasswordVisibilityDelegate it keeps the icon's checked state
 * the inverse of isMasked as the text changes; for a dropdown it does nothing.
 */
public final class DelegateTextWatcher implements TextWatcher {
    public final EndIconDelegate delegate;

    public DelegateTextWatcher(EndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (delegate instanceof PasswordVisibilityDelegate) {
            PasswordVisibilityDelegate passwordDelegate = (PasswordVisibilityDelegate) delegate;
            // Checked means the text is shown, so it is the inverse of isMasked; a layout without
            // an EditText reads as unmasked, which checks the icon.
            passwordDelegate.endIconView.setChecked(!PasswordVisibilityDelegate.isMasked(passwordDelegate));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
