package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' OnSuccessListener (Play services is absent here): told the
 * result of a task that completed successfully.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
