package mediation;

import errors.AdError;

/**
 * Stand-in for the Mobile Ads SDK's mediation failure callback (the ad SDK is absent here): told
 * the error of a failed mediation request.
 */
public interface AdErrorListener {
    void onResult(AdError error);
}
