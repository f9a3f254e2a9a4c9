package core;

import ads.client.NativeAdViewDelegateStub;

/**
 * Stand-in for the Mobile Ads SDK's native ad view delegate (the ad SDK is absent here): the
 * implementation side of {@link NativeAdViewDelegateStub}, whose lock the stub waits on.
 */
public abstract class NativeAdViewDelegateImpl extends NativeAdViewDelegateStub {
}
