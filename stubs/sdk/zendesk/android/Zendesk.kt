// Stand-in for the unserved Zendesk SDK (zendesk.android): only what the app calls.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory
import zendesk.android.messaging.UninitializedMessaging

/**
 * The Zendesk messaging entry point. No messaging SDK is present in this build, so it is never
 * initialized: like the SDK's uninitialized instance, every call fails with the reason.
 */
class Zendesk private constructor() {

    /** The in-app chat of this instance. */
    val messaging: Messaging = UninitializedMessaging

    /** Signs the user in to messaging with a JWT from the app's backend. */
    suspend fun loginUser(jwt: String): ZendeskResult<Unit, Throwable> = ZendeskResult.Failure(notInitialized())

    /** Signs the current user out of messaging. */
    suspend fun logoutUser(): ZendeskResult<Unit, Throwable> = ZendeskResult.Failure(notInitialized())

    private fun notInitialized() =
        IllegalStateException("Zendesk messaging is not initialized: the SDK is not part of this build")

    companion object {
        @JvmStatic
        val instance: Zendesk = Zendesk()

        /**
         * Sets up Zendesk for the channel [channelKey]. With no SDK in this build, set-up cannot
         * succeed: [failureCallback] gets the reason, [successCallback] is never called.
         */
        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory? = null,
        ) {
            failureCallback.onFailure(instance.notInitialized())
        }
    }
}
