/*
 * Final subclass of ButtonStyle that declares only a three-argument constructor.
 */
package app.viewstyle;

public final class OutlinedButtonStyle extends ButtonStyle {
    public OutlinedButtonStyle(boolean state, int styleResId, int defStyleAttrResId) {
    }
}
