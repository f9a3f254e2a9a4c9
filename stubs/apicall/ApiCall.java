package apicall;

import apifeature.ApiFeature;
import positioning.LastLocationCall;

/**
 * Stand-in for Google Play services' TaskApiCall and its builder (Play services is absent here):
 * the remote part of a call, its method key, required features and auto-resolve flag. The builder
 * is made with ApiCall(0) and the call from it with the four-argument constructor.
 */
public final class ApiCall {
    public LastLocationCall remoteCall;
    public int methodKey;
    public ApiFeature[] features;
    public boolean autoResolve = true;

    /** A builder; the argument is unused. */
    public ApiCall(int unused) {
    }

    /** The call built from the builder's remote part. */
    public ApiCall(ApiCall builder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
