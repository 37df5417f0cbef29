/*
 * Works out whether data collection is enabled by default and fixes the answer once, in a final
 * field set by the constructor. The constructor checks a value saved in a preferences file for the
 * given key first, then the app manifest's meta-data, and falls back to true.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.content.ContextSupport;
import app.content.StorageContexts;

public final class DataCollectionConfig {

    public final boolean dataCollectionDefaultEnabled;

    /**
     * Precedence is stored preference, then manifest meta-data, then true. The manifest is read
     * only when the preference key is absent. If neither source has the key, or the package lookup
     * throws NameNotFoundException, the value stays true. The persistenceKey is appended to the
     * preferences file name, so each key has its own file.
     */
    public DataCollectionConfig(Context context, String persistenceKey) {
        Object lock = ContextSupport.lock;
        Context storageContext = StorageContexts.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData would be null and the manifest flag would be
                    // skipped.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        // The containsKey check keeps an absent entry from overriding the default,
                        // since Bundle.getBoolean returns false for a missing key.
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionDefaultEnabled = enabled;
    }
}
