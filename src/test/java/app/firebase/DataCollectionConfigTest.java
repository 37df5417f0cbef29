/*
 * Checks the order in which DataCollectionConfig settles dataCollectionDefaultEnabled. A boolean
 * in the device-protected shared preferences for the persistence key counts first. The manifest
 * meta-data value comes next, and true is used when neither is set.
 */
package app.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {
    private static final String KEY = "firebase_data_collection_default_enabled";

    @Test
    public void preferencesWinOverManifestWhichWinsOverTrue() {
        Context context = RuntimeEnvironment.getApplication();
        // Neither preferences nor meta-data exist yet, so the result falls back to true.
        assertTrue(new DataCollectionConfig(context, "app").dataCollectionDefaultEnabled);
        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        // Robolectric's shadow package manager lets the test swap the application meta-data in
        // place, so every config built afterwards reads false from it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(context, "app").dataCollectionDefaultEnabled);
        // commit writes at once, so the next config sees the value. The preferences file name ends
        // with the persistence key "app".
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(KEY, true).commit();
        assertTrue(new DataCollectionConfig(context, "app").dataCollectionDefaultEnabled);
        // Preferences are kept per persistence key.
        assertFalse(new DataCollectionConfig(context, "other").dataCollectionDefaultEnabled);
    }
}
