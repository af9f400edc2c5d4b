/*
 * Waits for the fragment's initialization job, then writes the given URIs as strings into the view
 * model's saved state, and restoreUrisOnIo runs that step on the IO dispatcher.
 */
package app.conversation2

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

/**
 * Stores restored attachment URIs in the view model's saved state once the fragment is initialized.
 */
class RestoreUrisCoroutine (
    private val fragment: ConversationFragment,
    private val uris: List<Uri>
) {

    suspend fun restoreUris() {
        // With no initialization job set, the write happens right away.
        fragment.initializationJob?.join()

        val viewModel = fragment.conversationScreenViewModel
        // A null view model means the URIs are dropped without an error.
        viewModel?.let {
            // The fixed key means a later call replaces the earlier list, and an empty list is
            // stored as an empty list.
            it.savedStateHandle["RESTORED_URIS_KEY"] =
                uris.map(Uri::toString)
        }
    }

    suspend fun restoreUrisOnIo() {
        withContext(Dispatchers.IO) {
            RestoreUrisCoroutine(fragment, uris).restoreUris()
        }
    }
}
