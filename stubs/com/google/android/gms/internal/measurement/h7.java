package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Firebase measurement flag holder (measurement is absent here): the singleton
 * {@link #m} and its flags, read through {@link #a()}.
 */
public final class h7 {
    public static final h7 m = new h7();

    private h7() {
    }

    public final h7 a() {
        return this;
    }
}
