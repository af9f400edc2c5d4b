package app.wallet.util

import android.content.Context
import apicall.ApiCall
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for the unserved SDK: the AppSet ID client of Play services
 * (play-services-appset is not served). With no AppSet service to bind, every API call fails the
 * way Play services fails a call to an API that is not connected.
 */
class AppSetIdApiClient(
    @JvmField val context: Context,
    @JvmField val availability: GoogleApiAvailabilityLight,
) {
    @Suppress("UNUSED_PARAMETER")
    fun doApiCall(method: Int, call: ApiCall): Task<Any?> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))
}
