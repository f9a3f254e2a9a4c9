package app.moduleloader;

/**
 * Stand-in for Google Play services' Preconditions (Play services is absent here): the null
 * checks that the SDK copies call.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void notNull(Object reference) {
        checkNotNull(reference);
    }
}
