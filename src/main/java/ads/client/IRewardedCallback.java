/*
 * Marker binder interface for a rewarded callback, declaring no methods.
 */
package ads.client;

import android.os.IInterface;

public interface IRewardedCallback extends IInterface
{
}
