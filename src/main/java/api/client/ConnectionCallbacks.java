/*
 * Callbacks fired when a connection comes up with a bundle or is suspended with an integer cause.
 */
package api.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected(Bundle bundle);
}
