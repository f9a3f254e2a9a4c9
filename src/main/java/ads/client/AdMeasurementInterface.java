/*
 * Marker binder interface for measurement proxies that adds no methods to IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdMeasurementInterface extends IInterface {
}
