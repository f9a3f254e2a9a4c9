package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for Firebase measurement's configuration content loader (measurement is absent here):
 * the resolver and uri to query, and the key/value projection.
 */
public final class k3_2 {
    public static final String[] i = {"key", "value"};

    public final ContentResolver a;
    public final Uri b;

    public k3_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
