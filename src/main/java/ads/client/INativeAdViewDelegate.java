/*
 * Binder interface for a native ad view delegate: asset lookup by name, view registration and
 * removal, layout and click wiring, and an image asset. Only getAsset declares RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public interface INativeAdViewDelegate extends IInterface
{
    RemoteObject getAsset(String name) throws RemoteException;

    void registerView(RemoteObjectWrapper view);

    void destroy();

    void unregisterView(RemoteObjectWrapper view);

    void setViewLayout(RemoteObjectWrapper view, int id);

    void registerClickCallback(RemoteObjectWrapper view, String name);

    void detachView(RemoteObjectWrapper view);

    void setImageAsset(RemoteObject image) ;
}
