package app.viewstyle;

/**
 * Base of the button style variants (elevated, filled, outlined, text, toggle); each subclass
 * type marks its variant, so the base holds nothing.
 */
public abstract class ButtonStyle {
}
