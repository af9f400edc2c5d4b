/*
 * Builds the intent that starts ImageViewerActivity and sets its credentials extra from the given
 * string. The conversation id extra is added only when an id is passed, so a null id leaves that
 * key absent.
 */
package app.conversation2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerIntentBuilder(activity: FragmentActivity, credentials: String, conversationId: String?) {
    val intent = Intent(activity, ImageViewerActivity::class.java)

    init {
        intent.credentials = credentials

        if (conversationId != null) {
            intent.putExtra("ConversationFragment.ARG_CONVERSATION_ID", conversationId)
        }
    }

}
