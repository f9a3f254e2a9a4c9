/*
 * Holds two untyped fields, setting and source, whose contents depend on the constructor used.
 * getValue treats source as a PreferencesHolder and setting as an ExperimentFlagValue, then reads
 * a typed SharedPreferences entry chosen by the flag's kind, falling back to the flag's default.
 * The NativeAdDelegate constructor instead stores the delegate's text in setting and a list of
 * NativeAdImageHolder objects, built from its image binders, in source.
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

public final class PreferenceValueLoader implements ValueSupplier {
    public final Object setting;
    public final Object source;

    /**
     * Stores the wrapper as setting and the shared SharedSource instance as source.
     */
    public PreferenceValueLoader(ComponentWrapper componentWrapper) {
        SharedSource sharedSource = SharedSource.instance;
        this.setting = componentWrapper;
        this.source = sharedSource;
    }

    @Override
    public final Object getValue() {
        PreferencesHolder flagPreferences = (PreferencesHolder) this.source;
        ExperimentFlagValue experimentFlagValue = (ExperimentFlagValue) this.setting;
        SharedPreferences sharedPreferences = flagPreferences.preferences;
        int kind = experimentFlagValue.kind;
        String key = experimentFlagValue.name;
        // Kind 0 reads a boolean, 1 an int, 2 a long and 3 a float; defaultValue must be of the
        // matching boxed type or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) experimentFlagValue.defaultValue).booleanValue()));
            case 1:
                return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) experimentFlagValue.defaultValue).intValue()));
            case 2:
                return Long.valueOf(sharedPreferences.getLong(key, ((Long) experimentFlagValue.defaultValue).longValue()));
            case 3:
                return Float.valueOf(sharedPreferences.getFloat(key, ((Float) experimentFlagValue.defaultValue).floatValue()));
            default:
                // Every other kind, negatives included, reads a String with the default cast to
                // String.
                return sharedPreferences.getString(key, (String) experimentFlagValue.defaultValue);
        }
    }

    public PreferenceValueLoader(NativeAdDelegate nativeAdDelegate) {
        this.source = new ArrayList();
        Object text;
        try {
            text = nativeAdDelegate.getText();
        } catch (RemoteException e) {
            Logger.error("", e);
            // If fetching the text fails remotely, the error is logged and the text becomes "".
            text = "";
        }
        this.setting = text;
        try {
            for (Object obj : nativeAdDelegate.getImages()) {
                INativeAdImage image = null;
                // Entries that are not IBinder are skipped without being logged.
                if (obj instanceof IBinder) {
                    IBinder binder = (IBinder) obj;
                    if (binder != null) {
                        // queryLocalInterface returns the in-process implementation when there is
                        // one; otherwise a NativeAdImageProxy wraps the remote binder.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (localInterface instanceof INativeAdImage) {
                            image = (INativeAdImage) localInterface;
                        } else {
                            image = new NativeAdImageProxy(binder);
                        }
                    }
                    if (image != null) {
                        ((List) this.source).add(new NativeAdImageHolder(image));
                    }
                }
            }
        } catch (RemoteException e) {
            // A remote failure ends the loop, but images added before it stay in the list.
            Logger.error("", e);
        }
    }

    public PreferenceValueLoader(PreferencesHolder flagPreferences, ExperimentFlag experimentFlag) {
        this.source = flagPreferences;
        this.setting = experimentFlag;
    }
}
