/*
 * Serves a binder interface for measurement calls. dispatchTransaction reads each numbered
 * request's arguments from the parcel, in the order the caller wrote them, and hands the work to
 * the MeasurementClient held in the delegate's client field. Requests with no result enqueue a
 * task and get back only a no-exception header. Queries either call the client directly or enqueue
 * a task and block on a BundleReceiver for a bounded wait before writing the answer. Codes outside
 * 1 to 19 return false and write nothing to the reply.
 */
package ads.client;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.AdUnitExposureTask;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.ClearPropertyOrSetScreenTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.PerformActionTask;
import com.google.android.gms.internal.measurement.SetBundleTask;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.android.gms.internal.measurement.StringQueryTask;

import java.util.List;
import java.util.Map;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;
import measurement.AppMeasurementSdk;

/**
 * Binder stub that unpacks each transaction code and forwards it to the client held by the
 * delegate.
 */
public final class AppMeasurementProxyStub extends BaseStub {
    /**
     * Each handled transaction code casts this SDK's client field to MeasurementClient before
     * using it.
     */
    public final AppMeasurementSdk delegate;

    public AppMeasurementProxyStub(AppMeasurementSdk sdk) {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.delegate = sdk;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        long value;
        String result;
        // These defaults of null and false hold when code 15 sends no binder or code 5 sends a
        // zero int.
        Activity activity = null;
        AppMeasurementSdk measurementSdk = this.delegate;
        boolean includeInternal = false;
        switch (code) {
            case 1:
                Bundle action = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient actionClient = (MeasurementClient) measurementSdk.client;
                // getClass() throws NullPointerException here if the client is null, so nothing is
                // built or enqueued for a missing client; the same idiom guards the other cases.
                actionClient.getClass();
                BundleReceiver actionReceiver = new BundleReceiver();
                // The receiver is not awaited for code 1, so the caller gets only the shared
                // no-exception reply while the task runs later.
                actionClient.enqueue(new PerformActionTask(actionClient, action, actionReceiver, 1));
                break;
            case 2:
                Bundle responseAction = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient responseClient = (MeasurementClient) measurementSdk.client;
                responseClient.getClass();
                BundleReceiver responseReceiver = new BundleReceiver();
                // Code 2 enqueues the same task as code 1 but then blocks on the receiver, passing
                // 5000 as its wait bound, and returns what that wait yields.
                responseClient.enqueue(new PerformActionTask(responseClient, responseAction, responseReceiver, 1));
                Bundle response = responseReceiver.waitForBundle(5000L);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, response);
                return true;
            case 3:
                // Origin, then name, then the bundle: Parcel reads are positional, so this order
                // must match the caller's writes exactly.
                String eventOrigin = parcel.readString();
                String eventName = parcel.readString();
                Bundle eventParams = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient eventClient = (MeasurementClient) measurementSdk.client;
                eventClient.getClass();
                eventClient.enqueue(new LogEventTask(eventClient, eventOrigin, eventName, eventParams));
                break;
            case 4:
                String propertyOrigin = parcel.readString();
                String propertyName = parcel.readString();
                RemoteObject valueWrapper = RemoteObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                // A missing binder gives a null wrapper, and the property value passed on is then
                // null rather than an unwrapped object.
                Object propertyValue = valueWrapper == null ? null : RemoteObjectWrapper.unwrap(valueWrapper);
                MeasurementClient userPropertyClient = (MeasurementClient) measurementSdk.client;
                userPropertyClient.getClass();
                userPropertyClient.enqueue(new SetUserPropertyTask(userPropertyClient, propertyOrigin, propertyName, propertyValue));
                break;
            case 5:
                String propertiesOrigin = parcel.readString();
                String propertiesPrefix = parcel.readString();
                // Any nonzero int counts as true; only 0 leaves includeInternal false.
                if (parcel.readInt() != 0) {
                    includeInternal = true;
                }
                ParcelHelper.enforceNoDataAvail(parcel);
                // Answered synchronously on the calling thread, with no task queue or wait
                // involved, and so are codes 6 and 9.
                Map map = ((MeasurementClient) measurementSdk.client).getUserProperties(propertiesOrigin, propertiesPrefix, includeInternal);
                reply.writeNoException();
                reply.writeMap(map);
                return true;
            case 6:
                String maxPropertiesOrigin = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                int count = ((MeasurementClient) measurementSdk.client).getMaxUserProperties(maxPropertiesOrigin);
                reply.writeNoException();
                reply.writeInt(count);
                return true;
            case 7:
                Bundle conditionalProperty = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient conditionalPropertyClient = (MeasurementClient) measurementSdk.client;
                conditionalPropertyClient.getClass();
                conditionalPropertyClient.enqueue(new SetBundleTask(conditionalPropertyClient, conditionalProperty, 0));
                break;
            case 8:
                String userPropertyName = parcel.readString();
                String clearEventName = parcel.readString();
                Bundle clearEventParams = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient clearPropertyClient = (MeasurementClient) measurementSdk.client;
                clearPropertyClient.getClass();
                clearPropertyClient.enqueue(new ClearPropertyOrSetScreenTask(clearPropertyClient, userPropertyName, clearEventName, clearEventParams, 0));
                break;
            case 9:
                String conditionalOrigin = parcel.readString();
                String conditionalPrefix = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                List list = ((MeasurementClient) measurementSdk.client).getConditionalUserProperties(conditionalOrigin, conditionalPrefix);
                reply.writeNoException();
                reply.writeList(list);
                return true;
            case 10:
                MeasurementClient instanceIdClient = (MeasurementClient) measurementSdk.client;
                instanceIdClient.getClass();
                BundleReceiver instanceIdReceiver = new BundleReceiver();
                instanceIdClient.enqueue(new StringQueryTask(instanceIdClient, instanceIdReceiver, 1));
                // Code 10 allows a wait bound of only 50, while codes 11, 16 and 17 pass 500 to
                // the same kind of receiver.
                result = instanceIdReceiver.waitForString(50L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 11:
                MeasurementClient screenNameClient = (MeasurementClient) measurementSdk.client;
                screenNameClient.getClass();
                BundleReceiver screenNameReceiver = new BundleReceiver();
                screenNameClient.enqueue(new StringQueryTask(screenNameClient, screenNameReceiver, 0));
                result = screenNameReceiver.waitForString(500L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 12:
                // The event id comes straight from the client without going through the task
                // queue.
                value = ((MeasurementClient) measurementSdk.client).generateEventId();
                reply.writeNoException();
                reply.writeLong(value);
                return true;
            case 13:
                String beginAdUnitId = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient beginExposureClient = (MeasurementClient) measurementSdk.client;
                beginExposureClient.getClass();
                // Codes 13 and 14 enqueue the same task type and differ only in its last argument,
                // 0 versus 1.
                beginExposureClient.enqueue(new AdUnitExposureTask(beginExposureClient, beginAdUnitId, 0));
                break;
            case 14:
                String endAdUnitId = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient endExposureClient = (MeasurementClient) measurementSdk.client;
                endExposureClient.getClass();
                endExposureClient.enqueue(new AdUnitExposureTask(endExposureClient, endAdUnitId, 1));
                break;
            case 15:
                RemoteObject activityWrapper = RemoteObjectWrapper.fromBinder(parcel.readStrongBinder());
                String screenName = parcel.readString();
                String screenClass = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                // Without a binder, activity stays null and the screen task still runs with the
                // two strings.
                if (activityWrapper != null) {
                    activity = (Activity) RemoteObjectWrapper.unwrap(activityWrapper);
                }
                MeasurementClient screenClient = (MeasurementClient) measurementSdk.client;
                screenClient.getClass();
                // This uses the activity-taking constructor of the task that code 8 builds with
                // two strings, a bundle and 0.
                screenClient.enqueue(new ClearPropertyOrSetScreenTask(screenClient, activity, screenName, screenClass));
                break;
            case 16:
                MeasurementClient screenClassClient = (MeasurementClient) measurementSdk.client;
                screenClassClient.getClass();
                BundleReceiver screenClassReceiver = new BundleReceiver();
                screenClassClient.enqueue(new StringQueryTask(screenClassClient, screenClassReceiver, 3));
                result = screenClassReceiver.waitForString(500L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 17:
                MeasurementClient appIdClient = (MeasurementClient) measurementSdk.client;
                appIdClient.getClass();
                BundleReceiver appIdReceiver = new BundleReceiver();
                appIdClient.enqueue(new StringQueryTask(appIdClient, appIdReceiver, 4));
                result = appIdReceiver.waitForString(500L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 18:
                // Read directly from the client's appId field, with no task or wait, unlike code
                // 17.
                result = ((MeasurementClient) measurementSdk.client).appId;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 19:
                Bundle defaultParams = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                MeasurementClient defaultParamsClient = (MeasurementClient) measurementSdk.client;
                defaultParamsClient.getClass();
                // The same task type as code 7, selected by 1 here and by 0 there.
                defaultParamsClient.enqueue(new SetBundleTask(defaultParamsClient, defaultParams, 1));
                break;
            default:
                return false;
        }
        // Shared tail for every case that breaks out of the switch: those cases have no payload,
        // so only the no-exception header is written.
        reply.writeNoException();
        return true;
    }
}
