package ads.client;

/**
 * Stand-in for the Mobile Ads SDK's local switches (the SDK is absent here): background loading is
 * off, so app-open ads load on the calling (main) thread.
 */
public final class ClientSwitches
{
    /** A local switch with a fixed value. */
    public static final class Switch
    {
        private final Object value;

        public Switch(Object value)
        {
            this.value = value;
        }

        public Object get()
        {
            return value;
        }
    }

    public static final Switch BACKGROUND_LOADING = new Switch(Boolean.FALSE);

    private ClientSwitches()
    {
    }
}
