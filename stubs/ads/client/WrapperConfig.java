package ads.client;

/**
 * Stand-in for a Firebase components configuration (Firebase is absent here): only the
 * parameter type of one {@link ComponentWrapper} constructor.
 */
public final class WrapperConfig {
}
