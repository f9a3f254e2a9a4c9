/*
 * Marker binder interface for the adapter initialization callback, declaring no methods.
 */
package ads.client;

import android.os.IInterface;

public interface IAdapterInitializationCallback extends IInterface
{
}
