/*
 * Final subclass of ButtonStyle that declares only a three-argument constructor.
 */
package app.viewstyle;

public final class ElevatedButtonStyle extends ButtonStyle {
    public ElevatedButtonStyle(boolean state, int styleResId, int defStyleAttrResId) {
    }
}
