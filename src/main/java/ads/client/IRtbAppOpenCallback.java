/*
 * Marker binder interface for an app-open callback, declaring no methods.
 */
package ads.client;

import android.os.IInterface;

public interface IRtbAppOpenCallback extends IInterface
{
}
