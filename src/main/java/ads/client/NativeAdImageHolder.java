/*
 * Copies each property of a native ad image into final fields once, at construction. Each remote
 * read sits in its own try block. A RemoteException on one property is logged and leaves that
 * field at its fallback, while the remaining reads still run.
 */
package ads.client;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import util.Logger;
import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public final class NativeAdImageHolder
{
    public final INativeAdImage source;

    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImageHolder(INativeAdImage source)
    {
        Uri uri_ = null;
        this.source = source;

        Drawable drawable_ = null;
        try
        {
            RemoteObject image = source.getImage();
            // A null remote image leaves the drawable null; otherwise the unwrapped object is cast
            // to Drawable.
            if (image != null) drawable_ = (Drawable) RemoteObjectWrapper.unwrap(image);
        }

        catch (RemoteException e)
        {
            Logger.error("", e);
        }

        this.drawable = drawable_;

        try
        {
            uri_ = source.getUri();
        }

        catch (RemoteException e)
        {
            Logger.error("", e);
        }

        this.uri = uri_;

        // The fallbacks are null for the drawable and URI, 1 for scale, and -1 for width and
        // height. A value of -1 therefore marks a size that could not be read.
        double scale_ = 1;
        try
        {
            scale_ = source.getScale();
        }

        catch (RemoteException e)
        {
            Logger.error("", e);
        }

        this.scale = scale_;

        int width_ = -1;
        try
        {
            width_ = source.getWidth();
        }

        catch (RemoteException e)
        {
            Logger.error("", e);
        }

        this.width = width_;

        int height_ = -1;
        try
        {
            height_ = source.getHeight();
        }

        catch (RemoteException e)
        {
            Logger.error("", e);
        }

        this.height = height_;
    }
}
