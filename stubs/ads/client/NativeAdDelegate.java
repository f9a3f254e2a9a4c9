package ads.client;

import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's native ad binder interface (the ad SDK is absent here): the
 * text and the image binders of a native ad.
 */
public interface NativeAdDelegate {
    Object getText() throws RemoteException;

    List getImages() throws RemoteException;
}
