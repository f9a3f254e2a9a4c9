/*
 * Extends ViewOptions and declares nothing further.
 */
package app.viewstyle;

public interface ConfigurableViewOptions extends ViewOptions {
}
