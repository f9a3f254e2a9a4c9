package core;

/**
 * Stand-in for the Mobile Ads SDK's client registry (the SDK is absent here): holds the ad-manager
 * factory.
 */
public final class ClientRegistry
{
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final ClientFactory adManagerFactory = new ClientFactory();

    private ClientRegistry()
    {
    }
}
