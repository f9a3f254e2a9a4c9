/*
 * Radio button whose button tint can follow Material theme colors. The constructor wraps the
 * context in a Material theme overlay and reads styled attributes. It either applies an explicit
 * tint or records whether theme colors are wanted. On attach, with that flag on and no tint set,
 * it builds a four-state tint from the theme's surface, on-surface and activated colors and caches
 * it.
 */
package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;


public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Rows pair by index with the colors built in getMaterialThemeColorsTintList. ColorStateList
     * picks the first row whose states all match, and a negative id means that state must be
     * absent.
     */
    public static final int[][] CHECKED_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };
    /**
     * Built on first request and reused afterwards, and null until then.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The overlay wrap runs before the superclass sets up the view, so getContext below
        // returns the themed context.
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);

        Context themedContext = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Attribute index 0 is read as the button tint. When present it is applied here, and
        // onAttachedToWindow then leaves it alone.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);

        // Recycle only after the last read from attributes.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A tint already set from XML or code keeps precedence over the theme colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the tint to null rather than restoring any earlier tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);

            // Each color layers a theme color over surface. Checked and enabled uses the activated
            // color at full strength, unchecked enabled uses on-surface at 0.54, and both disabled
            // states use on-surface at 0.38.
            int[] colors =
                    new int[] {
                            MaterialColors.layer(surface, controlActivated, 1f),
                            MaterialColors.layer(surface, onSurface, 0.54f),
                            MaterialColors.layer(surface, onSurface, 0.38f),
                            MaterialColors.layer(surface, onSurface, 0.38f),
                    };
            materialTintList = new ColorStateList(CHECKED_STATES, colors);
        }

        return materialTintList;
    }
}
