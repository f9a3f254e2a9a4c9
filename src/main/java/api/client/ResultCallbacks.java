/*
 * Adds to the connection callbacks a per-API result report carrying the outcome and a boolean
 * flag.
 */
package api.client;

import api.ApiInfo;
import common.ConnectionOutcome;

public interface ResultCallbacks extends ConnectionCallbacks {
    void onResult(ConnectionOutcome connectionResult, ApiInfo api, boolean flag);
}
