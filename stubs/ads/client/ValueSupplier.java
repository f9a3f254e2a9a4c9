package ads.client;

/**
 * Stand-in for the ad SDK's value supplier (the ad SDK is absent here): yields a value on demand.
 */
public interface ValueSupplier {
    Object getValue();
}
