/*
 * Holds the SharedPreferences instance from which PreferenceValueLoader reads flag values.
 */
package ads.client;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
