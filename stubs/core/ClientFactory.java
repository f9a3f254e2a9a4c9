package core;

/**
 * Stand-in for the Mobile Ads SDK's remote ad-manager factory (the SDK is absent here): the handle
 * that CreateAdManagerCall is given; the local host needs nothing from it.
 */
public final class ClientFactory
{
    public ClientFactory()
    {
    }
}
