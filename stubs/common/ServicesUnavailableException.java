package common;

/**
 * Stand-in for Google Play services' "not available" exception (Play services is absent here):
 * thrown when the Play services host that a call needs is missing.
 */
public class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException(String message) {
        super(message);
    }
}
