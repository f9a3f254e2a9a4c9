package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status (Play services is absent here): only the status that
 * api.client.ResultHandler fails a pending result with (message 2), under the name it is read by.
 */
public final class Status {
    /** The failure status for a pending result that is forced to fail. */
    public static final Status r = new Status();

    private Status() {
    }
}
