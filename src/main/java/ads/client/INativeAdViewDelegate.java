package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

/**
 * Native ad view delegate operations sent across binder.
 */
public interface INativeAdViewDelegate extends IInterface
{
    RemoteObject getAsset(String name) throws RemoteException;

    void registerView(RemoteObjectWrapper impThrottleUtil);

    void destroy();

    void unregisterView(RemoteObjectWrapper impThrottleUtil);

    void setViewLayout(RemoteObjectWrapper impThrottleUtil, int id);

    void registerClickCallback(RemoteObjectWrapper impThrottleUtil, String name);

    void detachView(RemoteObjectWrapper impThrottleUtil);

    void setImageAsset(RemoteObject impThrottleUtil) ;
}
