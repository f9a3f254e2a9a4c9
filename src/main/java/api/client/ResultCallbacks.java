package api.client;

import api.ApiInfo;
import api.ClientCallbacks;
import common.ConnectionOutcome;

/**
 * Adds per-api connection results to the client callbacks.
 */
public interface ResultCallbacks extends ClientCallbacks {
    void onResult(ConnectionOutcome connectionResult, ApiInfo api, boolean flag);
}
