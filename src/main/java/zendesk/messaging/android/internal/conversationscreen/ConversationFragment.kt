// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): only the members the app calls. It stands in src/main/java, not stubs/sdk, because it names app classes that are outside the build.
package zendesk.messaging.android.internal.conversationscreen

import androidx.fragment.app.Fragment
import app.conversation2.ConversationScreenViewModel
import kotlinx.coroutines.Job

/**
 * Zendesk's conversation screen. The app's app.conversation2 code waits for its set-up
 * ([initializationJob]) and then works on its [conversationScreenViewModel] (null until set up).
 */
class ConversationFragment : Fragment() {

    /** The set-up job of the screen, while it runs or after it ended; null before it starts. */
    var initializationJob: Job? = null

    internal var conversationScreenViewModel: ConversationScreenViewModel? = null
}
