/*
 * Pairs the hosting fragment with the map delegate created for it; the fragment is checked to be
 * non-null, the delegate is stored as given.
 */
package app.mapfragment;

import androidx.fragment.app.Fragment;

public final class MapFragmentHolder {

    public final Fragment fragment;
    public final maps.MapFragmentDelegate mapDelegate;


    public MapFragmentHolder(Fragment fragment, maps.MapFragmentDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
        app.moduleloader.Checks.checkNotNull(fragment);
        this.fragment = fragment;
    }

}
