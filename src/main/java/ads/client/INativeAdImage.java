/*
 * Binder interface for one native ad image: its wrapped drawable, URI, scale, width and height.
 * Each of these reads is a remote call that can throw RemoteException.
 */
package ads.client;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RemoteObject;

public interface INativeAdImage extends IInterface
{
    RemoteObject getImage() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
