package app.textinput;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Opens or closes a dropdown field's popup when the field is tapped, unless the tap is the one
 * that just dismissed it.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownMenuDelegate delegate;
    public final AutoCompleteTextView field;

    public DropdownTouchListener(DropdownMenuDelegate delegate, AutoCompleteTextView field) {
        this.delegate = delegate;
        this.field = field;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP acts. Every path returns false, so the field still handles the touch
        // itself.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (delegate.dropdownPopupDirty) {
            // One-shot: clearing the flag here means only the touch right after a dismissal is
            // ignored.
            delegate.dropdownPopupDirty = false;
            return false;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            // Focus is taken first, then the popup is opened and the arrow is checked.
            field.requestFocus();
            field.showDropDown();
            delegate.setEndIconChecked(true);
        }
        return false;
    }
}
