package ads.client;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's client flags (the SDK is absent here): flag keys with their
 * default values; with no flag service, the defaults hold.
 */
public final class ClientFlags
{
    /** A flag key and the value it has when no flag service answers. */
    public static final class Flag
    {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue)
        {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Flag BACKGROUND_LOADING = new Flag("app_open_background_loading", Boolean.FALSE);

    private static Context appContext;

    private ClientFlags()
    {
    }

    public static void initialize(Context context)
    {
        if (appContext == null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
