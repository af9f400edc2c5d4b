package apicall

import com.google.android.gms.common.Feature

/**
 * The settings of one Play services API call (the fields of gms TaskApiCall.Builder, set as
 * WalletSyncHelper.getAppSetIdInfo sets them); [build] gives them as an [ApiCall].
 */
class ApiCallBuilder private constructor() {
    @JvmField
    var features: Array<Feature>? = null

    @JvmField
    var runner: Any? = null

    @JvmField
    var autoResolveMissingFeatures: Boolean = true

    @JvmField
    var methodKey: Int = 0

    fun build(): ApiCall = ApiCall(features, runner, autoResolveMissingFeatures, methodKey)

    companion object {
        @JvmStatic
        fun newBuilder(): ApiCallBuilder = ApiCallBuilder()
    }
}

/** One API call as [ApiCallBuilder] built it. */
class ApiCall(
    @JvmField val features: Array<Feature>?,
    @JvmField val runner: Any?,
    @JvmField val autoResolveMissingFeatures: Boolean,
    @JvmField val methodKey: Int,
)
