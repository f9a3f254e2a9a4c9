package app.mapfragment;

import androidx.fragment.app.v_2;

/**
 * Pairs the hosting fragment with its map delegate. Only the fragment goes through checkNotNull.
 */
public final class MapFragmentHolder {

    public final v_2 fragment;
    public final w4.MapFragmentDelegate mapDelegate;


    public MapFragmentHolder(v_2 fragment, w4.MapFragmentDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
        app.moduleloader.Checks.checkNotNull(fragment);
        this.fragment = fragment;
    }

}
