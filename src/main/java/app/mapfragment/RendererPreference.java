/*
 * Enumerates two preference values, LEGACY and LATEST, carrying no data.
 */
package app.mapfragment;

public enum RendererPreference {
    LEGACY,
    LATEST;

    RendererPreference() {
    }
}
