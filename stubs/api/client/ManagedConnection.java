package api.client;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import tasks.ApiCall;

/**
 * Stand-in for Google Play services' connection-manager interface (Play services is absent here):
 * what ClientConnectionManager offers its client.
 */
public interface ManagedConnection {
    ApiCall enqueueTask(ApiCall call);

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    boolean isConnected();

    void connect();
}
