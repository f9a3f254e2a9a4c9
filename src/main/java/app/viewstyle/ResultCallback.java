/*
 * Callback interface that receives one api Result through onResult.
 */
package app.viewstyle;

import api.Result;

public interface ResultCallback {
    void onResult(Result result);
}
