package measurement;

/**
 * Stand-in for Firebase measurement's session handler (measurement is absent here): counts the
 * sessions that expired.
 */
public final class SessionHandler {
    public int expiredSessions;

    public final synchronized void onSessionExpired() {
        expiredSessions++;
    }
}
