package push

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide push state: the current FCM token, the handler for the app's own messages and the
 * scope they are handled on.
 */
object PushRegistry {

    /** Keys of a message from the app's back end; Braze marks its messages with "_ab" = "true". */
    const val KEY_TITLE = "title"
    const val KEY_BODY = "body"
    const val KEY_DEEP_LINK = "deep_link"
    private const val KEY_BRAZE = "_ab"

    /** The latest FCM registration token; null until FCM has issued one. */
    @Volatile
    var pushTokenValue: String? = null

    /** Handling outlives the messaging service's short callback, so it runs on its own scope. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var pushHandler: PushHandler? = null

    fun registerPushHandler(handler: PushHandler) {
        pushHandler = handler
    }

    fun toPushSpec(data: Map<String, String>): PushSpec = when {
        data[KEY_BRAZE] == "true" -> PushSpec.BRAZE
        data.containsKey(KEY_TITLE) || data.containsKey(KEY_BODY) -> PushSpec.BRANCH
        else -> PushSpec.UNKNOWN
    }

    /** Hands [data] to the registered handler; without one the message is dropped. */
    suspend fun handlePush(context: Context, data: Map<String, String>) {
        pushHandler?.handle(context, data)
    }
}
