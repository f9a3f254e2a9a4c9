package api;

/**
 * Stand-in for Google Play services' Api descriptor (Play services is absent here): the API's
 * name, printed in dumps, and the key under which its client is kept.
 */
public final class ApiInfo {
    public final String name;
    public final Object clientKey;

    public ApiInfo(String name, Object clientKey) {
        this.name = name;
        this.clientKey = clientKey;
    }
}
