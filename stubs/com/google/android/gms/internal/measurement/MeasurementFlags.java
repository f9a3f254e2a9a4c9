package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Firebase measurement flag holder (measurement is absent here): the singleton
 * {@link #INSTANCE} and its flags, read through {@link #get()}.
 */
public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    private MeasurementFlags() {
    }

    public final MeasurementFlags get() {
        return this;
    }
}
