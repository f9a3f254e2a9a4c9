/*
 * Proxies a measurement manager binder through BaseProxy as an AdMeasurementInterface, adding no
 * methods.
 */
package ads.client;

import android.os.IBinder;

public final class MeasurementManagerProxy extends BaseProxy implements AdMeasurementInterface {
    public MeasurementManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
    }
}
