/*
 * Exposes enabled and visible flags, a raw Set of items and an int style.
 */
package app.viewstyle;

import java.util.Set;

public interface ViewOptions {
    boolean isEnabled();

    boolean isVisible();

    Set getItems();

    int getStyle();
}
