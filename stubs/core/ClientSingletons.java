package core;

import java.util.ArrayList;
import java.util.List;

import ads.client.ClientFlags;

/**
 * Stand-in for the Mobile Ads SDK's client singletons (the SDK is absent here): the flag reader
 * and the flag registry. No flag service exists, so every flag reads as its default.
 */
public final class ClientSingletons
{
    /** Reads flag values. */
    public static final class FlagReader
    {
        /** True: flags read as their defaults (there is no flag service). */
        public boolean useDefaults = true;

        public Object get(Object flag)
        {
            if (flag instanceof ClientFlags.Flag) return ((ClientFlags.Flag) flag).defaultValue;
            return null;
        }
    }

    /** Every flag made, and the experiment-id flags. */
    public static final class FlagRegistry
    {
        public final List allFlags = new ArrayList();
        public final List experimentIdFlags = new ArrayList();
    }

    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final FlagReader flagReader = new FlagReader();
    public final FlagRegistry flagRegistry = new FlagRegistry();

    private ClientSingletons()
    {
    }
}
