package maps;

import android.content.Context;

import common.ServicesUnavailableException;

/**
 * Stand-in for Google Play services maps' creator lookup (Play services is absent here): the
 * creator lives in the Play services host, so it is always reported unavailable.
 */
public final class MapsCreatorLookup {
    private MapsCreatorLookup() {
    }

    public static MapsCreator getCreator(Context context) throws ServicesUnavailableException {
        throw new ServicesUnavailableException("Google Play services maps are not available");
    }
}
