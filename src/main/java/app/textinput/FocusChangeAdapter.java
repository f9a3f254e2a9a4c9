/*
 * Reacts to focus changes for two end-icon delegates. For the clear-text icon it re-evaluates
 * visibility and animates to it; for the dropdown it activates the icon with focus and, on losing
 * focus, unchecks it and clears dropdownPopupDirty.
 */
package app.textinput;

import android.view.View;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {

    public final int kind;
    public final EndIconDelegate target;

    public FocusChangeAdapter(EndIconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kind 0 expects a ClearTextDelegate and any other kind a DropdownMenuDelegate as
        // target.
        switch (kind) {
            case 0:
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                boolean visible = ClearTextDelegate.shouldBeVisible(delegate);
                delegate.animateIcon(visible);
                return;
            default:
                DropdownMenuDelegate dropdown = (DropdownMenuDelegate) target;
                dropdown.textInputLayout.setEndIconActivated(hasFocus);
                // Only losing focus resets state; gaining focus leaves the checked state and the
                // flag as they were.
                if (!hasFocus) {
                    dropdown.setEndIconChecked(false);
                    dropdown.dropdownPopupDirty = false;
                }
        }
    }
}
