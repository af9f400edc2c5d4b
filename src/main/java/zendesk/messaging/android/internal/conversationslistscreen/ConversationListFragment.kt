// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): only the members the app calls. It stands in src/main/java, not stubs/sdk, because it names app classes that are outside the build.
package zendesk.messaging.android.internal.conversationslistscreen

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import conversationlist.ConversationListStateCollector
import conversationlist.ConversationListSuspendAction
import conversationlist.ConversationListViewModel
import conversationlist.ConversationListViewModelFactory
import messaging.MessagingTheme
import settings.MessagingSettings
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Zendesk's conversation list screen. The app's conversationlist code sets it up
 * (ConversationListSuspendAction), sends its actions to [conversationsListScreenViewModel] and asks
 * it to open a conversation or to request the notification permission.
 */
class ConversationListFragment : Fragment() {

    internal lateinit var conversationsListScreenViewModel: ConversationListViewModel

    /** The messaging settings and the user's light and dark colours the screen's theme is made of. */
    var messagingSettings: MessagingSettings = MessagingSettings()
    var userLightColors: MessagingTheme? = null
    var userDarkColors: MessagingTheme? = null

    /** The factory of the screen's view model; set-up fails while none is given. */
    internal var viewModelFactory: ConversationListViewModelFactory? = null

    /** True once [setupDependencies] has made the view model. */
    var isInitializationSuccessful: Boolean = false
        private set

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /** The list view; ConversationListStateCollector renders each state into it. */
    lateinit var conversationListScreen: ConversationsListScreenView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        conversationListScreen = ConversationsListScreenView(inflater.context)
        return conversationListScreen
    }

    /** Sets the screen up for each new view (ConversationListSuspendAction index 3). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(block = ConversationListSuspendAction(this, 3))
    }

    /** Makes the view model from [viewModelFactory]. */
    fun setupDependencies() {
        val factory = viewModelFactory ?: return
        conversationsListScreenViewModel = ViewModelProvider(this, factory)[ConversationListViewModel::class.java]
        isInitializationSuccessful = true
    }

    /** Hands each state of the view model to the screen (ConversationListStateCollector index 0). */
    internal suspend fun collectStateUpdates() {
        conversationsListScreenViewModel.viewState.collect(ConversationListStateCollector(this, 0))
    }

    /** Carries out the view model's one-off requests (ConversationListStateCollector index 1). */
    internal suspend fun navigationEvents() {
        conversationsListScreenViewModel.pendingActions.collect(ConversationListStateCollector(this, 1))
    }

    /** Opens the messaging screen on the conversation [conversationId]. */
    fun openMessagingScreen(conversationId: String) {
        startActivity(
            Intent(requireContext(), MessagingActivity::class.java)
                .putExtra("ConversationFragment.ARG_CONVERSATION_ID", conversationId)
        )
    }

    /** Asks for the notification permission where the platform requires it (API 33 and later). */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
