package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The exposed-dropdown-menu end icon: an arrow that opens the AutoCompleteTextView's popup.
 * EndIconAttacher kind 1 wires it to the field, FocusChangeAdapter kind 1 follows its focus.
 */
public final class DropdownMenuDelegate extends EndIconDelegate {
    /**
     * Kind 1 is the dropdown variant of the shared focus adapter; ClearTextDelegate uses kind 0.
     */
    public final FocusChangeAdapter focusListener = new FocusChangeAdapter(this, 1);
    public final DelegateTextWatcher textWatcher = new DelegateTextWatcher(this);
    public final TextInputLayout.AccessibilityDelegate accessibilityDelegate;
    public Drawable outlinedPopupBackground;
    public Drawable filledPopupBackground;
    // Set when the popup was dismissed, so the touch that caused it does not reopen it.
    public boolean dropdownPopupDirty;
    /**
     * Mirrors the icon's checked state so setEndIconChecked can skip calls that change nothing.
     */
    public boolean endIconChecked;

    public DropdownMenuDelegate(TextInputLayout layout, int customEndIcon) {
        super(layout, customEndIcon);
        this.accessibilityDelegate = new TextInputLayout.AccessibilityDelegate(layout);
    }

    @Override
    public final void initialize() {
        int icon = customEndIcon == 0 ? R.drawable.mtrl_dropdown_arrow : customEndIcon;
        textInputLayout.setEndIconDrawable(icon);
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
        // Both popup backgrounds are plain surface-coloured shapes.
        MaterialShapeDrawable popup = new MaterialShapeDrawable();
        popup.setFillColor(ColorStateList.valueOf(MaterialColors.getColor(textInputLayout, R.attr.colorSurface)));
        // Both fields hold the same drawable instance, so a change made through one background
        // shows through the other.
        outlinedPopupBackground = popup;
        filledPopupBackground = popup;
        textInputLayout.addOnEditTextAttachedListener(new EndIconAttacher(this, 1));
    }

    /** Checks or unchecks the end icon (the arrow points up while the popup is open). */
    public final void setEndIconChecked(boolean checked) {
        // Only a real change reaches the view; repeated calls with the same value leave it
        // untouched.
        if (endIconChecked != checked) {
            endIconChecked = checked;
            endIconView.setChecked(checked);
        }
    }
}
