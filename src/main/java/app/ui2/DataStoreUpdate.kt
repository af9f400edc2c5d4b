package app.ui2

import androidx.datastore.core.DataStore

/** DataStore's update under the name rawSendAction (ComposeViewHelpersKt) calls. */
internal suspend fun <T> DataStore<T>.update(transform: suspend (T) -> T): T = updateData(transform)
