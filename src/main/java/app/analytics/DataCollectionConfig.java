package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

// 数据收集配置
public final class DataCollectionConfig {

  private static final String DATA_COLLECTION_DEFAULT_ENABLED =
      "firebase_data_collection_default_enabled";

  /**
   * Global data collection default enabled/disabled. Taken from the stored preference if present,
   * otherwise from the manifest meta-data value. If that is missing, defaults to enabled = true.
   */
  public final boolean dataCollectionEnabled;


  /**
   * A stored preference wins over manifest meta-data. The value is read once, so later preference
   * changes are not seen.
   */
  public DataCollectionConfig(Context context, String firebaseOptionsProjectId) {
    // Device-protected storage (API 24 on) stays readable before the user unlocks the device;
    // earlier versions have only the one storage.
    context = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? context : ContextCompat.createDeviceProtectedStorageContext(context);
    // Each project id reads its own preferences file.
    SharedPreferences sharedPreferences =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + firebaseOptionsProjectId, Context.MODE_PRIVATE);
    if (sharedPreferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
      // The key was checked first, so the default true here is never used.
      dataCollectionEnabled = sharedPreferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
    } else {
      dataCollectionEnabled = readAutoDataCollectionEnabled(context);
    }
  }

  /**
   * Returns true when the package manager is null, meta-data is missing, the key is absent, or the
   * package is not found. Other exceptions propagate.
   */
  private static boolean readAutoDataCollectionEnabled(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
          return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
    }

    // Return true by default.
    return true;
  }
}
