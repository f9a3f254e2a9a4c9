/*
 * Final subclass of ButtonStyle that declares only a three-argument constructor.
 */
package app.viewstyle;

public final class ToggleButtonStyle extends ButtonStyle {
    public ToggleButtonStyle(boolean state, int styleResId, int defStyleAttrResId) {
    }
}
