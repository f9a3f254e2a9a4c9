package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import api.client.ResultThreadState;

/**
 * Stand-in for Google Play services' BasePendingResult (Play services is absent here): a pending
 * result that api.client.ResultHandler can fail, with the members it uses.
 */
public abstract class BasePendingResult {
    /** The per-thread state that ResultHandler reads while a callback fails. */
    public static final ResultThreadState threadState = new ResultThreadState();

    /** The status this result was failed with; null while it is still pending. */
    public Status failure;

    /** Fails this result with the given status, unless it has already been failed. */
    public void forceFailureUnlessReady(Status status) {
        if (failure == null) {
            failure = status;
        }
    }
}
