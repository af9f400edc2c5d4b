package app.wallet.util

import android.content.Context
import apicall.ApiCall
import com.google.android.gms.appset.AppSet
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task

/**
 * The AppSet ID client of Play services under the name the app's merged code gives it; its one API
 * call hands on to the served library's public client (play-services-appset).
 */
class AppSetIdApiClient(
    @JvmField val context: Context,
    @JvmField val availability: GoogleApiAvailabilityLight,
) {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun doApiCall(method: Int, call: ApiCall): Task<Any?> = AppSet.getClient(context).appSetIdInfo as Task<Any?>
}
