package push

import android.content.Context

/** Shows one push message of the app's own back end. */
fun interface PushHandler {
    suspend fun handle(context: Context, data: Map<String, String>)
}
