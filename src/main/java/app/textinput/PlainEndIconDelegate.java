/*
 * Sets up a TextInputLayout end icon with no behaviour of its own. The one-argument constructor
 * gives mode 1, which clears the click listener, drawable and description; the two-argument one
 * gives mode 0, which shows customEndIcon and removes the click and long-click listeners.
 */
package app.textinput;

import com.google.android.material.textfield.TextInputLayout;

public final class PlainEndIconDelegate extends EndIconDelegate {

    public final int mode;

    public PlainEndIconDelegate(TextInputLayout layout) {
        super(layout, 0);
        this.mode = 1;
    }

    public PlainEndIconDelegate(TextInputLayout layout, int customEndIcon) {
        super(layout, customEndIcon);
        this.mode = 0;
    }

    @Override
    public final void initialize() {
        int kind = this.mode;
        TextInputLayout target = this.textInputLayout;
        switch (kind) {
            case 0:
                target.setEndIconDrawable(customEndIcon);
                target.setEndIconOnClickListener(null);
                target.setEndIconOnLongClickListener(null);
                return;
            default:
                target.setEndIconOnClickListener(null);
                target.setEndIconDrawable(null);
                target.setEndIconContentDescription(null);
        }
    }
}
