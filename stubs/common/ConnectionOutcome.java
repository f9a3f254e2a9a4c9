package common;

/**
 * Stand-in for Google Play services' ConnectionResult (Play services is absent here): the outcome
 * of connecting an API client, an error code where 0 is success.
 */
public final class ConnectionOutcome {
    public static final ConnectionOutcome SUCCESS = new ConnectionOutcome(0);

    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
