// Stand-in for the unserved Zendesk SDK (zendesk.android): only what the app calls.
package zendesk.android

import android.content.Context
import org.json.JSONObject
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory
import zendesk.android.messaging.UninitializedMessaging
import zendesk.conversationkit.internal.AvailabilityChecker

/**
 * The Zendesk messaging entry point. Zendesk's messaging service can't be reached from this build, so the
 * stand-in keeps on the device what the app's screens need: whether it was set up for a channel, its chat,
 * and the user signed in with the app's JWT. Before [initialize] succeeds, like the SDK's uninitialized
 * instance, every call fails with the reason.
 */
class Zendesk private constructor(
    /** The in-app chat of this instance. */
    val messaging: Messaging,
) {
    /** The name in the JWT of the user signed in to messaging; null for an anonymous user. */
    @Volatile
    internal var userName: String? = null
        private set

    /** Signs the user in to messaging with a JWT from the app's backend (a blank one is refused). */
    suspend fun loginUser(jwt: String): ZendeskResult<Unit, Throwable> {
        if (this === uninitialized) return ZendeskResult.Failure(notInitialized())
        if (jwt.isBlank()) return ZendeskResult.Failure(IllegalArgumentException("The JWT is blank"))
        // A JWT's claims are its second part, Base64 encoded (either alphabet, padding optional).
        val claims = runCatching {
            JSONObject(String(java.util.Base64.getDecoder().decode(jwt.split('.')[1].replace('-', '+').replace('_', '/'))))
        }.getOrElse { return ZendeskResult.Failure(IllegalArgumentException("Not a JWT", it)) }
        userName = claims.optString("name")
        return ZendeskResult.Success(Unit)
    }

    /** Signs the current user out of messaging. */
    suspend fun logoutUser(): ZendeskResult<Unit, Throwable> {
        if (this === uninitialized) return ZendeskResult.Failure(notInitialized())
        userName = null
        return ZendeskResult.Success(Unit)
    }

    private fun notInitialized() =
        IllegalStateException("Zendesk messaging is not initialized")

    companion object {
        private val uninitialized = Zendesk(UninitializedMessaging)

        @Volatile
        private var current = uninitialized

        /** The instance that [initialize] set up; before that, an uninitialized one. */
        @JvmStatic
        val instance: Zendesk
            get() = current

        /**
         * Sets up Zendesk for the channel [channelKey]: a blank key fails ([failureCallback] gets the
         * reason); otherwise the new instance, with the chat that [messagingFactory] makes, goes to
         * [successCallback] and chat is reported available.
         */
        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory? = null,
        ) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("Invalid channel key: it is blank"))
                return
            }
            current = Zendesk(messagingFactory?.create() ?: UninitializedMessaging)
            AvailabilityChecker.setAvailable(true)
            successCallback.onSuccess(current)
        }
    }
}
