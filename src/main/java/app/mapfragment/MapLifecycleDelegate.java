/*
 * Queues lifecycle steps for a fragment's map until a map delegate exists, then creates that
 * delegate and forwards queued map-ready callbacks to it. The holder field gates everything: while
 * it is null, addPendingEvent queues each step, merges any saved state and calls createMapIfReady,
 * and once it is set steps run at once. Creation needs both an activity and a created callback,
 * and failures to reach map services leave the queue in place for a later try.
 */
package app.mapfragment;

import android.app.Activity;
import android.os.Bundle;

import maps.RuntimeRemoteException;
import androidx.fragment.app.Fragment;

import maps.MapsCreatorLookup;

import java.util.ArrayList;
import java.util.LinkedList;

public final class MapLifecycleDelegate {

    public final Fragment fragment;

    public Activity activity;
    public Bundle savedState;
    public LinkedList pendingEvents;
    public final ArrayList pendingCallbacks = new ArrayList<>();
    public MapFragmentHolder holder;
    public final DispatchCallback onDelegateCreated = new DispatchCallback(this, 27);
    public DispatchCallback createdCallback;

    public MapLifecycleDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Drops queued steps from the tail while their state is at or above event, stopping at the
     * first lower one; states 1, 3, 4 with event 3 leave only 1. pendingEvents must already exist.
     */
    public final void popEventsFrom(int event) {
        while (!pendingEvents.isEmpty() && ((maps.LifecycleStep) pendingEvents.getLast()).getState() >= event) {
            pendingEvents.removeLast();
        }
    }

    public final void addPendingEvent(Bundle saved, maps.LifecycleStep step) {
        if (holder != null) {
            step.run();
            return;
        }
        if (pendingEvents == null) {
            pendingEvents = new LinkedList();
        }
        pendingEvents.add(step);
        // The first saved bundle is cloned so later changes to the caller's bundle do not reach
        // it; later ones are merged with putAll, newer keys replacing older.
        if (saved != null) {
            if (savedState == null) {
                savedState = (Bundle) saved.clone();
            } else {
                savedState.putAll(saved);
            }
        }
        // Setting createdCallback on every queued step lets createMapIfReady proceed as soon as an
        // activity is also present.
        createdCallback = onDelegateCreated;
        createMapIfReady();
    }

    public final void createMapIfReady() {
        // Needs an activity and a created callback, and does nothing once a holder exists.
        if (activity == null || createdCallback == null || holder != null) {
            return;
        }
        try {
            boolean initialized = MapsSetup.initialized;
            synchronized (MapsSetup.class) {
                MapsSetup.initialize(activity);
            }
            maps.MapsCreator creator = MapsCreatorLookup.getCreator(activity);
            wrapper.RemoteObjectWrapper activityWrapper = new wrapper.RemoteObjectWrapper(activity);
            maps.MapFragmentDelegate delegate = creator.createMapFragmentDelegate(activityWrapper);
            // A null delegate leaves holder unset, so queued steps and callbacks stay pending for
            // a later attempt.
            if (delegate == null) {
                return;
            }
            MapFragmentHolder newHolder = new MapFragmentHolder(fragment, delegate);
            createdCallback.accept(newHolder);
            // Callbacks registered before the delegate existed are sent over as stubs, then the
            // list is cleared so none is sent twice.
            for (OnMapReadyCallback callback : (ArrayList<OnMapReadyCallback>) pendingCallbacks) {
                try {
                    ads.client.BaseProxy remote = holder.mapDelegate;
                    MapCallbackStub stub = new MapCallbackStub(callback);
                    android.os.Parcel data = remote.obtainRequest();
                    ads.client.ParcelHelper.writeInterface(data, stub);
                    remote.transact(data, 12);
                } catch (android.os.RemoteException exception) {
                    throw new RuntimeRemoteException(exception);
                }
            }
            pendingCallbacks.clear();
        } catch (android.os.RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        } catch (common.ServicesUnavailableException notAvailable) {
        }
    }
}
