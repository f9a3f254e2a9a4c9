package ads.client;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.List;
import java.util.Map;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;
import measurement.AppMeasurementSdk;

/**
 * Binder stub that unpacks each transaction code and forwards it to the target held by the
 * delegate.
 */
public final class AppMeasurementProxyStub extends BaseStub {
    public final AppMeasurementSdk delegate;

    public AppMeasurementProxyStub(AppMeasurementSdk locationCallbackAdapter) {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.delegate = locationCallbackAdapter;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        long value;
        String result;
        Activity activity = null;
        AppMeasurementSdk locationCallbackAdapter = this.delegate;
        boolean enabled = false;
        // Each case must read arguments in exactly the order the caller wrote them, and
        // enforceNoDataAvail rejects trailing data.
        switch (code) {
            case 1:
                Bundle bundle = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk = (g1_2) locationCallbackAdapter.target;
                sdk.getClass();
                f0_2 receiver = new f0_2();
                sdk.b(new z0_2(sdk, bundle, receiver, 1));
                // Fire-and-forget: the work is queued and the shared exit writes an empty success
                // reply.
                break;
            case 2:
                Bundle bundle2 = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk2 = (g1_2) locationCallbackAdapter.target;
                sdk2.getClass();
                f0_2 receiver2 = new f0_2();
                sdk2.b(new z0_2(sdk2, bundle2, receiver2, 1));
                // Waits up to 5000 ms for the queued task's bundle before replying.
                Bundle response = receiver2.j(5000L);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, response);
                return true;
            case 3:
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                Bundle bundle3 = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk3 = (g1_2) locationCallbackAdapter.target;
                sdk3.getClass();
                sdk3.b(new b1_2(sdk3, readString, readString2, bundle3));
                break;
            case 4:
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                RemoteObject wrapper = RemoteObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                // A null binder becomes a null value rather than failing.
                Object obj = wrapper == null ? null : RemoteObjectWrapper.unwrap(wrapper);
                g1_2 sdk4 = (g1_2) locationCallbackAdapter.target;
                sdk4.getClass();
                sdk4.b(new y0_2(sdk4, readString3, readString4, obj));
                break;
            case 5:
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                ClassLoader classLoader = ParcelHelper.classLoader;
                // Any nonzero int means true.
                if (parcel.readInt() != 0) {
                    enabled = true;
                }
                ParcelHelper.enforceNoDataAvail(parcel);
                Map map = ((g1_2) locationCallbackAdapter.target).g(readString5, readString6, enabled);
                reply.writeNoException();
                reply.writeMap(map);
                return true;
            case 6:
                String readString7 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                int count = ((g1_2) locationCallbackAdapter.target).c(readString7);
                reply.writeNoException();
                reply.writeInt(count);
                return true;
            case 7:
                Bundle bundle4 = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk5 = (g1_2) locationCallbackAdapter.target;
                sdk5.getClass();
                sdk5.b(new s0_2(sdk5, bundle4, 0));
                break;
            case 8:
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                Bundle bundle5 = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk6 = (g1_2) locationCallbackAdapter.target;
                sdk6.getClass();
                sdk6.b(new t0_2(sdk6, readString8, readString9, bundle5, 0));
                break;
            case 9:
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                List list = ((g1_2) locationCallbackAdapter.target).f(readString10, readString11);
                reply.writeNoException();
                reply.writeList(list);
                return true;
            case 10:
                g1_2 sdk7 = (g1_2) locationCallbackAdapter.target;
                sdk7.getClass();
                f0_2 receiver3 = new f0_2();
                sdk7.b(new x0_2(sdk7, receiver3, 1));
                // Waits only 50 ms for the result; other string queries allow 500 ms.
                result = receiver3.Q(50L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 11:
                g1_2 sdk8 = (g1_2) locationCallbackAdapter.target;
                sdk8.getClass();
                f0_2 receiver4 = new f0_2();
                sdk8.b(new x0_2(sdk8, receiver4, 0));
                result = receiver4.Q(500L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 12:
                value = ((g1_2) locationCallbackAdapter.target).d();
                reply.writeNoException();
                reply.writeLong(value);
                return true;
            case 13:
                String readString12 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk9 = (g1_2) locationCallbackAdapter.target;
                sdk9.getClass();
                sdk9.b(new v0_2(sdk9, readString12, 0));
                break;
            case 14:
                String readString13 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk10 = (g1_2) locationCallbackAdapter.target;
                sdk10.getClass();
                sdk10.b(new v0_2(sdk10, readString13, 1));
                break;
            case 15:
                RemoteObject wrapper2 = RemoteObjectWrapper.fromBinder(parcel.readStrongBinder());
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                if (wrapper2 != null) {
                    // Activity stays null when no handle was sent.
                    activity = (Activity) RemoteObjectWrapper.unwrap(wrapper2);
                }
                g1_2 sdk11 = (g1_2) locationCallbackAdapter.target;
                sdk11.getClass();
                sdk11.b(new t0_2(sdk11, activity, readString14, readString15));
                break;
            case 16:
                g1_2 sdk12 = (g1_2) locationCallbackAdapter.target;
                sdk12.getClass();
                f0_2 receiver5 = new f0_2();
                sdk12.b(new x0_2(sdk12, receiver5, 3));
                result = receiver5.Q(500L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 17:
                g1_2 sdk13 = (g1_2) locationCallbackAdapter.target;
                sdk13.getClass();
                f0_2 receiver6 = new f0_2();
                sdk13.b(new x0_2(sdk13, receiver6, 4));
                result = receiver6.Q(500L);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 18:
                // Returned directly from a field, with no queued task.
                result = ((g1_2) locationCallbackAdapter.target).g;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 19:
                Bundle bundle6 = (Bundle) ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                g1_2 sdk14 = (g1_2) locationCallbackAdapter.target;
                sdk14.getClass();
                sdk14.b(new s0_2(sdk14, bundle6, 1));
                break;
            // Unknown codes return false so the base class can handle them.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
