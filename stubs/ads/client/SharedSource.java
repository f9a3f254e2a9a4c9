package ads.client;

/**
 * Stand-in for the ad SDK's shared flag source singleton (the ad SDK is absent here); no host sets
 * it, so {@link #instance} stays null.
 */
public final class SharedSource {
    public static SharedSource instance;
}
