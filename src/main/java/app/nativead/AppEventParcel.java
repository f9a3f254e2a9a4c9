/*
 * Wraps an enabled flag, an app event listener and a second binder so they can be written to a
 * Parcel. The constructor turns the incoming listener binder into an AppEventListener. It uses the
 * in-process object when queryLocalInterface finds one and a proxy over the binder otherwise. A
 * null binder leaves the listener null. writeToParcel writes the three values as fields 1 to 3
 * between beginHeader and finishHeader, turning the listener back into its binder.
 */
package app.nativead;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.events.AppEventListener;
import ads.events.AppEventListenerProxy;
import ads.events.AppEventListenerStub;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

/**
 * Parcelable object containing a boolean, an app event listener and an IBinder object.
 */
public final class AppEventParcel extends BaseParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new creators.ParcelCreator(15);
    public final boolean enabled;
    public final AppEventListener listener;
    public final IBinder listenerBinder;

    public AppEventParcel(boolean enabled, IBinder appEventBinder, IBinder listenerBinder) {
        this.enabled = enabled;
        AppEventListener appEventListener = null;
        if (appEventBinder != null) {
            // Reading the field makes sure the stub class is initialized.
            int stubMarker = AppEventListenerStub.initMarker;
            // A local lookup lets a listener from the same process be used directly rather than
            // through a proxy.
            IInterface localInterface = appEventBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");

            if (localInterface instanceof AppEventListener) {
                appEventListener = (AppEventListener) localInterface;
            } else {
                appEventListener = new AppEventListenerProxy(appEventBinder);
            }
        }

        this.listener = appEventListener;
        this.listenerBinder = listenerBinder;
    }

    /**
     * Writes the content of this object into a Parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeBoolean(dest, 1, this.enabled);
        IInterface iInterface = this.listener;
        // Field 2 gets null when no listener was given, matching the null-binder case in the
        // constructor.
        ParcelWriter.writeBinder(dest, 2, iInterface == null ? null : iInterface.asBinder());
        ParcelWriter.writeBinder(dest, 3, this.listenerBinder);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
