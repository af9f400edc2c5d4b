package flowstate

/**
 * Whether the user is in the contact-support flow that runs while the passcode prompt is up.
 * AppLifecycleTracker reads it to keep the launch lock from interrupting that flow and clears it
 * when another screen comes to the front.
 */
object SupportFlowState {
    @JvmStatic
    var isSupportFlowOpen: Boolean = false
}
