/*
 * Final subclass of ButtonStyle that declares only a three-argument constructor.
 */
package app.viewstyle;

public final class TextButtonStyle extends ButtonStyle {
    public TextButtonStyle(boolean state, int styleResId, int defStyleAttrResId) {
    }
}
