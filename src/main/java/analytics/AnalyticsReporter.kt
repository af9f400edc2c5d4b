package analytics

/**
 * Sends the app's analytics events (Mixpanel): named events with their properties, page views of
 * dialogs and error screens, and a few events with fixed properties.
 */
interface AnalyticsReporter {
    /** Sends [eventName] with [properties]. */
    fun trackEvent(eventName: String, properties: Map<String, Any?>? = null)

    /** Sends [eventName] without properties, unless tracking is opted out. */
    fun track(eventName: String)

    fun trackKycFailure(errorDetail: String?)

    fun trackDialogView(title: String, message: String, className: String?)

    fun trackErrorView(title: String, message: String, className: String?)

    fun trackLocationEvent(eventName: String, forCurrentLocation: Boolean)

    fun trackResult(resultCode: Int, eventName: String)

    fun trackOfferDetailsView(merchantName: String, merchantId: String, offerType: String)

    /** A dialog shown on [screen]. */
    fun trackDialogPageView(title: String, message: String, screen: String?) =
        trackDialogView(title, message, screen)

    /** An error screen shown on [screen]. */
    fun trackErrorPageView(title: String, message: String, screen: String?) =
        trackErrorView(title, message, screen)
}
