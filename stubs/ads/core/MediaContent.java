package ads.core;

/**
 * Stand-in for the Mobile Ads SDK's native ad media content (the ad SDK is absent here).
 */
public interface MediaContent {
}
