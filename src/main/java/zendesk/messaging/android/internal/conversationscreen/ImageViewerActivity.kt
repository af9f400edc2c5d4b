// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): only the members the app calls.
package zendesk.messaging.android.internal.conversationscreen

import androidx.appcompat.app.AppCompatActivity

/**
 * Zendesk's full-screen image viewer. The app builds its intent (app.conversation2.ImageViewerIntentBuilder:
 * the image's uri, the credentials and the conversation id as extras).
 */
class ImageViewerActivity : AppCompatActivity()
