package ads.client;

/**
 * Stand-in for the Mobile Ads SDK's native ad options (the ad SDK is absent here): carried by
 * {@link ExtraOptions} and not read.
 */
public final class AdOptions {
}
