package analytics

/**
 * Keeps the Braze user profile and Braze custom events in step with the app (BrazeUserUpdater):
 * the user's name, phone and email, and the pay-advance request event.
 */
interface AnalyticsTracker {
    /** Logs the "pay_requested_advance" custom event with [attributes] as its properties. */
    fun logPayRequestedAdvance(vararg attributes: Pair<String, Number>)

    /**
     * Sends each non-blank value that changed since the last call to the Braze user profile;
     * [triggerBackendUpdate] sends them even when unchanged.
     */
    suspend fun updateUser(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        emailAddress: String?,
        triggerBackendUpdate: Boolean,
    )
}
