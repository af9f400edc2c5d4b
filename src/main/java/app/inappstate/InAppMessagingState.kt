package app.inappstate

/**
 * Whether Braze in-app messages may show now. Screens that must not be covered (e.g. while the
 * user types a passcode) turn it off and back on; messages that arrive meanwhile wait
 * (BrazeInAppMessageListener answers DISPLAY_LATER).
 */
object InAppMessagingState {
    @Volatile
    var isAnyInAppMessagingAllowed: Boolean = true
}
