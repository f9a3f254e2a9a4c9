package app.textinput;

import android.widget.AutoCompleteTextView;

/**
 * When a dropdown field's popup closes, unchecks the end icon and marks the popup dirty, so the
 * touch that closed it does not open it again.
 */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate delegate;

    public DropdownDismissListener(DropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        // The flag is set before the icon is unchecked; DropdownTouchListener clears it on the
        // next ACTION_UP and ignores that touch.
        delegate.dropdownPopupDirty = true;
        delegate.setEndIconChecked(false);
    }
}
