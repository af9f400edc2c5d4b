package analytics

/**
 * The messaging SDK's analytics of its conversation screens (velvelor.VelveLorViewModel reports a
 * conversation extension page that has loaded, with its sheet size). The SDK that implements it is
 * not served (DI binding 293 says so).
 */
interface AnalyticsProcessor {
    suspend fun onVelveLorLoaded(size: String)

    /** Reports an analytics event of the messaging screens. */
    suspend fun process(event: analyticsevents.AnalyticsEvent)
}
