package fontcallbacks

/** The callback of a downloadable-font request. */
typealias FontCallbackWrapper = androidx.core.provider.FontsContractCompat.FontRequestCallback
