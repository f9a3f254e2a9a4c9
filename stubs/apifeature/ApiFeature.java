package apifeature;

/**
 * Stand-in for Google Play services' Feature (Play services is absent here): a named service
 * feature a call may require.
 */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
