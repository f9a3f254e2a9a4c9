/*
 * Final subclass of ButtonStyle that declares only a three-argument constructor.
 */
package app.viewstyle;

public final class FilledButtonStyle extends ButtonStyle {
    public FilledButtonStyle(boolean state, int styleResId, int defStyleAttrResId) {
    }
}
