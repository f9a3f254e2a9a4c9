/*
 * Reports exceptions with a message, or throwables with a tag and rate.
 */
package ads.client;

public interface ErrorLogger
{
    void reportError(String message, Exception e);

    void reportThrowable(Throwable throwable, String tag, float rate);
}
