/*
 * Packs several jobs into one class: the int type and an untyped payload select the behavior, and
 * each method casts payload to what it needs. Session handling works on a SessionComponent
 * payload. startSessionIfExpired and checkSessionState set startNewSession when the stored session
 * has expired, and startSession records the new session id and logs the start events. The
 * no-argument form pairs signal, which counts down its latch, with the default branch of
 * checkSessionState, which blocks until that happens. getValue reads a settings string or a
 * content-provider map, and writeJson encodes a report.
 */
package ads.client;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.ConfigurationContentLoader;
import com.google.android.gms.internal.measurement.FeatureFlagCheck;
import com.google.android.gms.internal.measurement.MeasurementFlags;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.CompletionCallback;
import tasks.SuccessCallback;
import encoders.JsonEncoderConfig;
import encoders.JsonObjectWriter;
import measurement.Action;
import androidx.collection.ArrayMap;
import app.moduleloader.Checks;
import measurement.Listener;
import encoders.ReportPayload;
import measurement.EventRecorder;
import measurement.FeatureFlags;
import measurement.Logger;
import measurement.MeasurementComponent;
import measurement.MeasurementService;
import measurement.PersistedState;
import measurement.SessionComponent;

public final class SessionTracker implements ValueSupplier, Listener, SuccessCallback, CompletionCallback, Action {
    public static SessionTracker instance;
    public int type;
    public Object payload;

    /**
     * A latch of count 1: a single signal releases every thread blocked in checkSessionState.
     */
    public SessionTracker() {
        this.type = 10;
        this.payload = new CountDownLatch(1);
    }

    public SessionTracker(int type) {
        this.type = type;
        // Type 4 gets a HashMap payload; every other type passed here gets an AtomicBoolean set to
        // false.
        if (type != 4) {
            this.payload = new AtomicBoolean(false);
        } else {
            this.payload = new HashMap();
        }
    }

    public SessionTracker(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Stores the toggle group as payload with type 11.
        this(materialButtonToggleGroup, 11);
    }

    public SessionTracker(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    public SessionTracker(SignalsCallbackProxy signalsCallbackProxy) {
        this.type = 2;
        this.payload = signalsCallbackProxy;
    }

    public SessionTracker(MeasurementComponent component) {
        this.type = 5;
        Checks.notNull(component);
        this.payload = component;
    }

    @Override
    public final Object getValue() {
        // Type 0 returns the stored settings JSON, or "{}" when absent; every other type treats
        // payload as a ConfigurationContentLoader.
        switch (this.type) {
            case 0:
                return ((SharedPreferences) payload).getString("app_settings_json", "{}");
            default:
                ConfigurationContentLoader loader = (ConfigurationContentLoader) payload;
                Cursor cursor = loader.contentResolver.query(loader.uri, ConfigurationContentLoader.COLUMNS, null, null, null);
                // A null cursor from the query yields an empty map rather than an exception.
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Up to 256 rows use an ArrayMap; more use a HashMap with load factor 1.0, so
                    // for 300 rows HashMap(300, 1.0f) holds all entries without resizing.
                    Map values = (count > 256 ? new HashMap(count, 1.0f) : new ArrayMap(count));
                    while (cursor.moveToNext()) {
                        // Column 0 is the key and column 1 the value; a repeated key keeps the
                        // later row's value.
                        values.put(cursor.getString(0), cursor.getString(1));
                    }
                    return values;
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
        }
    }

    public final void writeJson(ReportPayload report, BufferedWriter bufferedWriter) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) this.payload;
        // A fresh writer is built from the configured encoders and null handling on each call.
        JsonObjectWriter writer = new JsonObjectWriter(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        writer.add(report);
        writer.close();
        writer.jsonWriter.flush();
    }

    public final void checkSessionState() {
        switch (this.type) {
            case 8:
                SessionComponent session = (SessionComponent) this.payload;
                session.checkOnWorkerThread();
                MeasurementService service = (MeasurementService) session.service;
                PersistedState state = service.state;
                MeasurementService.ensureInitialized(state);
                service.clock.getClass();
                // Uses the current wall-clock time, unlike startSessionIfExpired, which takes its
                // time from the caller.
                if (state.isSessionExpired(System.currentTimeMillis())) {
                    PersistedState restartState = service.state;
                    MeasurementService.ensureInitialized(restartState);
                    restartState.startNewSession.set(true);
                    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(info);
                    // Only a foreground process starts the session at once, with markAib false;
                    // otherwise startNewSession stays set for a later startSessionIfExpired.
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        Logger logger = service.logger;
                        MeasurementService.ensureStarted(logger);
                        logger.verbose.log("Detected application was in foreground");
                        service.clock.getClass();
                        startSession(false, System.currentTimeMillis());
                    }
                }
                return;
            default:
                try {
                    ((CountDownLatch) this.payload).await();
                    return;
                } catch (InterruptedException e) {
                    throw rethrow(e);
                }
        }
    }

    public final void startSessionIfExpired(boolean markAib, long timeMillis) {
        SessionComponent session = (SessionComponent) this.payload;
        // Must run on the worker thread after initialization; the expiry test comes before
        // lastSessionTime is overwritten with timeMillis.
        session.checkOnWorkerThread();
        session.checkInitialized();
        MeasurementService service = (MeasurementService) session.service;
        PersistedState state = service.state;
        MeasurementService.ensureInitialized(state);
        if (state.isSessionExpired(timeMillis)) {
            PersistedState restartState = service.state;
            MeasurementService.ensureInitialized(restartState);
            restartState.startNewSession.set(true);
            FeatureFlagCheck.isEnabled();
            if (service.config.isEnabled(null, FeatureFlags.sessionExpiryReset)) {
                service.getSessionHandler().onSessionExpired();
            }
        }
        PersistedState timeState = service.state;
        MeasurementService.ensureInitialized(timeState);
        timeState.lastSessionTime.set(timeMillis);
        PersistedState pendingState = service.state;
        MeasurementService.ensureInitialized(pendingState);
        // The flag may have been set by this call or by an earlier checkSessionState, and either
        // way the session starts here.
        if (pendingState.startNewSession.get()) {
            startSession(markAib, timeMillis);
        }
    }

    public final void startSession(boolean markAib, long timeMillis) {
        SessionComponent session = (SessionComponent) this.payload;
        session.checkOnWorkerThread();
        MeasurementService service = (MeasurementService) session.service;
        // If the service is inactive, nothing is recorded and startNewSession keeps its value.
        if (!service.isActive()) {
            return;
        }
        PersistedState state = service.state;
        MeasurementService.ensureInitialized(state);
        state.lastSessionTime.set(timeMillis);
        service.clock.getClass();
        Long elapsedTime = Long.valueOf(SystemClock.elapsedRealtime());
        Logger logger = service.logger;
        MeasurementService.ensureStarted(logger);
        logger.verbose.logValue(elapsedTime, "Session started, time");
        // The session id is the time in whole seconds, so 12345678 ms gives 12345.
        Long sessionId = Long.valueOf(timeMillis / 1000);
        EventRecorder recorder = service.recorder;
        MeasurementService.ensureReady(recorder);
        recorder.setUserProperty(timeMillis, sessionId, "auto", "_sid");
        PersistedState idState = service.state;
        MeasurementService.ensureInitialized(idState);
        idState.sessionId.set(sessionId.longValue());
        PersistedState flagState = service.state;
        MeasurementService.ensureInitialized(flagState);
        // Clearing the flag after the id is stored keeps later startSessionIfExpired calls from
        // starting another session.
        flagState.startNewSession.set(false);
        Bundle sessionParams = new Bundle();
        sessionParams.putLong("_sid", sessionId.longValue());
        // "_aib" is added only when the feature flag is on and the caller passed markAib true.
        if (service.config.isEnabled(null, FeatureFlags.aibParameter) && markAib) {
            sessionParams.putLong("_aib", 1L);
        }
        EventRecorder sessionRecorder = service.recorder;
        MeasurementService.ensureReady(sessionRecorder);
        sessionRecorder.logEvent(timeMillis, sessionParams, "auto", "_s");
        MeasurementFlags.INSTANCE.get().getClass();
        if (service.config.isEnabled(null, FeatureFlags.ssrEvent)) {
            PersistedState ffrState = service.state;
            MeasurementService.ensureInitialized(ffrState);
            String ffrValue = ffrState.ffrValue.get();
            // An empty or null stored value skips the "_ssr" event, which is the last step anyway.
            if (TextUtils.isEmpty(ffrValue)) {
                return;
            }
            Bundle ssrParams = new Bundle();
            ssrParams.putString("_ffr", ffrValue);
            EventRecorder ssrRecorder = service.recorder;
            MeasurementService.ensureReady(ssrRecorder);
            ssrRecorder.logEvent(timeMillis, ssrParams, "auto", "_ssr");
        }
    }

    @Override
    public final void signal(Object result) {
        ((CountDownLatch) this.payload).countDown();
    }

    public SessionTracker(SwipeDismissBehavior<?> swipeDismissBehavior) {
        this.type = 13;
        swipeDismissBehavior.getClass();
        // Clamping into [0, 1] leaves 0.1 and 0.6 unchanged; this type-13 form sets no payload.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception escapes undeclared; the
        // RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
