package core;

import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (the SDK is absent here).
 */
public interface InitializationCallback
{
    void onInitializationComplete(List statuses);
}
