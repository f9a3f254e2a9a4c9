package mediation;

import java.util.Set;

/**
 * Stand-in for the Mobile Ads SDK's mediation ad request (the ad SDK is absent here): the request
 * options handed to a mediation adapter.
 */
public interface AdRequestOptions {
    boolean isVerbose();

    boolean isTestMode();

    Set<String> getTestDevices();

    int getMode();
}
