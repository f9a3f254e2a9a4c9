/*
 * Configures a text field each time a TextInputLayout attaches one, for the end-icon behaviour
 * chosen by the listener's kind. For clear-text it sets visibility from shouldBeVisible and
 * installs the delegate's focus and text listeners; for the dropdown it picks a popup background
 * by box mode, adds a pressed ripple to non-editable fields and installs touch, focus, dismiss and
 * text listeners; for password it shows a checkable icon whose checked state mirrors whether the
 * text is masked. Each text watcher is removed before being added, so repeated attaches never
 * stack the same watcher twice.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayout.OnEditTextAttachedListener;


import java.util.WeakHashMap;

import com.google.android.material.color.MaterialColors;

/**
 * Wires an end-icon delegate to the EditText when one is attached. Kind 0 is the clear-text icon,
 * 1 the dropdown menu, and any other kind PasswordVisibilityDelegate. The target must match its
 * kind.
 */
public final class EndIconAttacher implements OnEditTextAttachedListener {

    public final int kind;
    public final EndIconDelegate target;

    public EndIconAttacher(EndIconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEditTextAttached(TextInputLayout input) {
        int backgroundColor;
        switch (kind) {
            case 0:
                EditText editText = input.getEditText();
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                boolean visible = ClearTextDelegate.shouldBeVisible(delegate);
                input.setEndIconVisible(visible);
                input.setEndIconCheckable(false);
                // The same focus listener watches both field and icon, since shouldBeVisible
                // counts focus on either.
                editText.setOnFocusChangeListener(delegate.focusListener);
                delegate.endIconView.setOnFocusChangeListener(delegate.focusListener);
                editText.removeTextChangedListener(delegate.textWatcher);
                editText.addTextChangedListener(delegate.textWatcher);
                return;
            case 1:
                EditText rawEdit = input.getEditText();
                // Any other field type fails at once with a RuntimeException, because the dropdown
                // relies on AutoCompleteTextView's popup and dismiss listener.
                if (!(rawEdit instanceof AutoCompleteTextView)) {
                    throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                AutoCompleteTextView autoComplete = (AutoCompleteTextView) rawEdit;
                DropdownMenuDelegate dropdown = (DropdownMenuDelegate) target;
                int boxMode = dropdown.textInputLayout.getBoxBackgroundMode();
                Drawable popupDrawable;
                // Only outline and filled modes set a popup background; in any other mode the
                // field keeps its existing drop-down background.
                if (boxMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                    popupDrawable = dropdown.outlinedPopupBackground;
                    autoComplete.setDropDownBackgroundDrawable(popupDrawable);
                } else if (boxMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                    popupDrawable = dropdown.filledPopupBackground;
                    autoComplete.setDropDownBackgroundDrawable(popupDrawable);
                }
                // A null key listener means the field cannot be typed into, so it gets the pressed
                // ripple of a pure dropdown.
                boolean isEditable = autoComplete.getKeyListener() != null;
                if (!isEditable) {
                    TextInputLayout inputLayout = dropdown.textInputLayout;
                    int rippleBoxMode = inputLayout.getBoxBackgroundMode();
                    // The layout's box background is not public; the layout sets it as the
                    // background of a field that has none, as the dropdown's field does.
                    MaterialShapeDrawable boxBackground = (MaterialShapeDrawable) autoComplete.getBackground();
                    int baseColor = MaterialColors.getColor(autoComplete, R.attr.colorControlHighlight);
                    // Pressed comes first and the empty set matches every other state; order
                    // matters because a ColorStateList uses the first matching entry.
                    int[][] stateList = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{}
                    };
                    if (rippleBoxMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                        int surfaceColor = MaterialColors.getColor(autoComplete, R.attr.colorSurface);
                        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
                        // Blends the two colours with an overlay alpha of 0.1 to derive the
                        // pressed colour.
                        int pressedColor = MaterialColors.layer(baseColor, surfaceColor, 0.1f);
                        // The fill is the pressed colour when pressed and 0, fully transparent,
                        // otherwise.
                        int[] fillColorsDefault = new int[]{pressedColor, 0};
                        shapeDrawable.setFillColor(new ColorStateList(stateList, fillColorsDefault));
                        shapeDrawable.setTint(surfaceColor);
                        int[] rippleColors = new int[]{pressedColor, surfaceColor};
                        ColorStateList colorStateList = new ColorStateList(stateList, rippleColors);
                        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
                        // The mask is opaque white, and the ripple is confined to the opaque
                        // pixels of its mask.
                        maskDrawable.setTint(Color.WHITE);
                        // LayerDrawable draws layers in array order, so the ripple is drawn under
                        // the original box background.
                        Drawable[] layerDrawables = new Drawable[]{
                                new RippleDrawable(colorStateList, shapeDrawable, maskDrawable),
                                boxBackground
                        };
                        LayerDrawable layerDrawable = new LayerDrawable(layerDrawables);
                        autoComplete.setBackground(layerDrawable);
                    } else if (rippleBoxMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                        // In filled mode the ripple uses the box background as both content and
                        // mask, pressed with the blended colour and otherwise the box colour.
                        backgroundColor = inputLayout.getBoxBackgroundColor();
                        int pressedColor = MaterialColors.layer(baseColor, backgroundColor, 0.1f);
                        int[] fillColorsDefault = new int[]{pressedColor, backgroundColor};
                        ColorStateList colorStateList = new ColorStateList(stateList, fillColorsDefault);
                        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, boxBackground, boxBackground);
                        autoComplete.setBackground(rippleDrawable);
                    }
                }
                autoComplete.setOnTouchListener(new DropdownTouchListener(dropdown, autoComplete));
                autoComplete.setOnFocusChangeListener(dropdown.focusListener);
                autoComplete.setOnDismissListener(new DropdownDismissListener(dropdown));
                // A threshold of 0 lets the popup offer entries before anything is typed.
                autoComplete.setThreshold(0);
                DelegateTextWatcher textWatcher = dropdown.textWatcher;
                autoComplete.removeTextChangedListener(textWatcher);
                autoComplete.addTextChangedListener(textWatcher);
                // A checkable icon lets setEndIconChecked track the dropdown; the focus listener
                // unchecks it when focus is lost.
                input.setEndIconCheckable(true);
                input.setErrorIconDrawable(null);
                boolean stillEditable = autoComplete.getKeyListener() != null;
                // On a non-editable field the end icon is hidden from accessibility services.
                if (!stillEditable) {
                    dropdown.endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                input.setTextInputAccessibilityDelegate(dropdown.accessibilityDelegate);
                input.setEndIconVisible(true);
                return;
            default:
                // The icon is always visible and checkable; checked means the text is shown, so it
                // starts as the opposite of isMasked.
                EditText passwordEdit = input.getEditText();
                input.setEndIconVisible(true);
                input.setEndIconCheckable(true);
                PasswordVisibilityDelegate passwordDelegate = (PasswordVisibilityDelegate) target;
                boolean masked = PasswordVisibilityDelegate.isMasked(passwordDelegate);
                passwordDelegate.endIconView.setChecked(!masked);
                DelegateTextWatcher passwordWatcher = passwordDelegate.textWatcher;
                passwordEdit.removeTextChangedListener(passwordWatcher);
                passwordEdit.addTextChangedListener(passwordWatcher);
        }
    }
}
