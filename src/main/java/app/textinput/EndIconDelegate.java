package app.textinput;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the end-icon delegates in this package: the layout, its end icon view and the custom
 * icon resource (0 for none). Material's own EndIconDelegate is package-private, so this package
 * keeps its own.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public final int customEndIcon;

    public EndIconDelegate(TextInputLayout textInputLayout, int customEndIcon) {
        this.textInputLayout = textInputLayout;
        // Looked up once at construction; if the layout has no text_input_end_icon child,
        // endIconView is null.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
        // Delegates that have a default drawable treat 0 as meaning no custom icon was set.
        this.customEndIcon = customEndIcon;
    }

    /** Sets up the end icon on the layout. */
    public abstract void initialize();

    /** Hook for subclasses (ClearTextDelegate animates its icon); nothing by default. */
    public void onEndIconFocusChanged(boolean hasFocus) {
    }
}
