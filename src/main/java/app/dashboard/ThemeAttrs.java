/*
 * Holds one shared static array with a single int entry; the class is abstract and has no
 * instances.
 */
package app.dashboard;

public abstract class ThemeAttrs {
    public static final int[] attrs = new int[]{2130969046};
}
