package app.binder;

/**
 * Stand-in for a Google Play services remote service binder interface (Play services is absent
 * here): a marker implemented by {@link RemoteServiceProxy} and {@link RemoteServiceStub}.
 */
public interface RemoteService {
}
