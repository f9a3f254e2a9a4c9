package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status (Play services is absent here): only the status that
 * api.client.ResultHandler fails a pending result with (message 2), when its wait has timed out.
 */
public final class Status {
    /** The failure status for a pending result whose wait has timed out. */
    public static final Status RESULT_TIMEOUT = new Status();

    private Status() {
    }
}
