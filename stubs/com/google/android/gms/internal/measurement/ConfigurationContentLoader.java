package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for Firebase measurement's configuration content loader (measurement is absent here):
 * the resolver and uri to query, and the key/value projection.
 */
public final class ConfigurationContentLoader {
    public static final String[] COLUMNS = {"key", "value"};

    public final ContentResolver contentResolver;
    public final Uri uri;

    public ConfigurationContentLoader(ContentResolver resolver, Uri uri) {
        this.contentResolver = resolver;
        this.uri = uri;
    }
}
