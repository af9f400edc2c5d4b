/*
 * Turns a fixed index into one of several UI callbacks for the conversation list fragment: index 0
 * leaves the screen through the activity's back dispatcher, and indexes 1 to 4 each forward their
 * own action object to the fragment's view model onAction, which decides what changes.
 */
package conversationlist

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

/**
 * One class serves several no-argument callbacks, chosen by index; any index above 4 sends
 * ValsaVexLandingAction.
 */
internal class ConversationListCallback(
    private val fragment: ConversationListFragment,
    val index: Int
) :
    Function0<Unit> {
    override fun invoke() {
        when (index) {
            // requireActivity throws if the fragment is not attached when this runs.
            0 -> fragment.requireActivity().onBackPressedDispatcher.d()
            1 -> fragment.conversationsListScreenViewModel.onAction(
                ConfirmationCompanion
            )
            2 -> fragment.conversationsListScreenViewModel.onAction(
                ConfirmedTotal
            )
            3 -> fragment.conversationsListScreenViewModel.onAction(
                ErrorAction
            )
            4 -> fragment.conversationsListScreenViewModel.onAction(
                DetailsAction
            )
            else -> fragment.conversationsListScreenViewModel.onAction(
                ValsaVexLandingAction
            )
        }
    }
}

/** The shrunk name the callback calls for OnBackPressedDispatcher.onBackPressed(). */
private fun androidx.activity.OnBackPressedDispatcher.d() = onBackPressed()
