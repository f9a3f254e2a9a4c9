package services;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import api.client.ConnectionCallbacks;

/**
 * Stand-in for Google Play services' GoogleApiClient.Builder (Play services is absent here):
 * collects the listeners and APIs, and builds the client.
 */
public final class ApiClientBuilder {
    public final Context context;
    public final List<ConnectionCallbacks> connectionListeners = new ArrayList<>();
    public final List<ConnectionFailureListener> failureListeners = new ArrayList<>();
    public final List<Object> apis = new ArrayList<>();

    public ApiClientBuilder(Context context) {
        this.context = context;
    }

    public ApiClientBuilder addApi(Object api) {
        apis.add(api);
        return this;
    }

    public ApiClient build() {
        // The collected apis are dropped here, unlike Play services.
        return new ApiClient(context, connectionListeners, failureListeners);
    }
}
