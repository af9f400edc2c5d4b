/*
 * Runs the fragment's lifecycle-bound coroutine work, chosen by index. Indexes 0 and 1 collect
 * state and navigation events. Index 2 sets up dependencies, recolors the view model state when
 * the messaging theme changed, marks the list as the visible screen, then repeats an
 * ActionSuspendLambda while the view is STARTED. Any other index runs index 2 each time the view
 * reaches CREATED, so setup and the theme refresh repeat for every new view.
 */
package conversationlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui3.MessagingThemeFactory
import app.ui3.toPersistentList
import entries.ConversationEntry
import entries.SystemEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import app.coroutine.ActionSuspendLambda
import tracking.ConversationListVisibleScreen
import tracking.ConversationSession
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal class ConversationListSuspendAction(
    private val fragment: ConversationListFragment,
    val index: Int
) :
    suspend (CoroutineScope) -> Unit {

    /** The form app.coroutine.ActionSuspendLambda (kind 19) builds; the completion is not used. */
    constructor(fragment: ConversationListFragment, completion: Continuation<*>?, index: Int) : this(fragment, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> fragment.collectStateUpdates()
            1 -> fragment.navigationEvents()
            2 -> {
                fragment.setupDependencies()
                // When setup fails, the theme, the entries and the visible screens are left
                // unchanged.
                if (!fragment.isInitializationSuccessful) {
                    return
                }
                val viewModel = fragment.conversationsListScreenViewModel
                val messagingTheme = MessagingThemeFactory.create(
                    fragment.requireContext(),
                    fragment.messagingSettings,
                    fragment.userLightColors,
                    fragment.userDarkColors
                )
                // The state is rebuilt only when the new theme differs, so an unchanged theme
                // costs no list copy.
                if (viewModel.viewState.value.messagingTheme != messagingTheme) {
                    // update retries its lambda if another writer changes state meanwhile, so the
                    // lambda must stay free of side effects.
                    viewModel.state.update { uiState ->
                        uiState.copy(
                            messagingTheme = messagingTheme,
                            spaceModuleProductList = uiState.spaceModuleProductList.map {
                                // Conversation entries take notifyColor as primary, and their
                                // status label onBackgroundColor (text, border) on backgroundColor;
                                // system entries take onBackgroundColor and primaryColor.
                                when (it) {
                                    is ConversationEntry -> {
                                        it.copy(
                                            primaryColor = messagingTheme.notifyColor,
                                            onBackgroundColor = messagingTheme.onBackgroundColor,
                                            statusIndicatorBorderColor = messagingTheme.onBackgroundColor,
                                            statusIndicatorTextColor = messagingTheme.onBackgroundColor,
                                            statusIndicatorBackgroundColor = messagingTheme.backgroundColor
                                        )
                                    }
                                    is SystemEntry -> it.copy(
                                        primaryColor = messagingTheme.onBackgroundColor,
                                        secondaryColor = messagingTheme.primaryColor
                                    )
                                }
                            }.toPersistentList()
                        )
                    }
                }
                // Marks the conversation list as the only visible screen.
                ConversationSession.visibleScreens.clear()
                ConversationSession.visibleScreens.remove(ConversationListVisibleScreen)
                ConversationSession.visibleScreens.add(ConversationListVisibleScreen)
                // Returns without collecting when the fragment's lifecycle is below CREATED, that
                // is INITIALIZED or DESTROYED.
                if (fragment.lifecycle.currentState < Lifecycle.State.CREATED) {
                    return
                }
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val lifecycleState = Lifecycle.State.STARTED
                val block = ActionSuspendLambda<Unit>(fragment, null, 19)
                // repeatOnLifecycle suspends until the view lifecycle is destroyed, starting the
                // block at each STARTED and cancelling it when the view drops below STARTED.
                viewLifecycleOwner.repeatOnLifecycle(
                    lifecycleState,
                    block
                )
            }
            else -> {
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val lifecycleState = Lifecycle.State.CREATED
                // A fresh index 2 instance starts each time the view reaches CREATED and is
                // cancelled when it is destroyed.
                val action = ConversationListSuspendAction(fragment, 2)
                viewLifecycleOwner.repeatOnLifecycle(
                    lifecycleState,
                    action
                )
            }
        }
    }
}
