/*
 * Resolves the default data-collection flag in three steps: a boolean stored under a fixed key in
 * a SharedPreferences file chosen by name, then the same key in the app manifest's meta-data, then
 * true. The result and the passed provider are kept in final fields, so the flag is fixed once the
 * object is built.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.BubbleResources;

import providers.ConfigProvider;

public final class DataCollectionConfig {

    public final boolean enabled;
    public final ConfigProvider provider;

    public DataCollectionConfig(Context context, String name, ConfigProvider authProvider) {
        Object lock = BubbleResources.lock;
        Context applicationContext = BubbleResources.StorageApi.createStorageContext(context);
        // The name is appended to a fixed prefix, so each name gets its own preferences file; mode
        // 0 is MODE_PRIVATE.
        SharedPreferences preferences = applicationContext
                .getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);

        this.provider = authProvider;

        boolean physicalVisibility;
        // The contains check is needed because getBoolean alone would return its default true for
        // a missing key, and the manifest would never be consulted.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            physicalVisibility =
                    preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // True is used when neither source sets the key, and it is also the value kept when
            // the package lookup throws.
            physicalVisibility = true;
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager
                                    .getApplicationInfo(
                                            applicationContext.getPackageName(),
                                            PackageManager.GET_META_DATA);
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(
                            "firebase_data_collection_default_enabled")) {
                        physicalVisibility =
                                applicationInfo.metaData.getBoolean(
                                        "firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Keeps the default value.
            }
        }
        this.enabled = physicalVisibility;
    }
}
