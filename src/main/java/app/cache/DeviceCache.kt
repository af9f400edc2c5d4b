package app.cache

import android.content.SharedPreferences

/**
 * The performance monitor's device cache: its shared preferences are loaded once, on the first
 * task that has a context (app.runtime.TaskDispatcher kind 18, "FirebasePerfSharedPrefs").
 */
class DeviceCache {
    @Volatile
    var sharedPreferences: SharedPreferences? = null
}
