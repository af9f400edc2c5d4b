package addupdatecard

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent

/** The add/update card coordinator's view state (content, overlay and full-screen loader flags). */
typealias AddUpdateCardCoordinatorState = wallet.addcard.viewmodel.AddUpdateCardCoordinatorViewState

/** What the add/update card coordinator hands to its view model. */
sealed interface AddUpdateCardAction {
    /** The card entry screen's result bundle (its output under "output_key"). */
    data class CardEntryResultReceived(val result: Bundle) : AddUpdateCardAction

    /** The security check the coordinator opened has completed. */
    data object SecurityCheckCompleted : AddUpdateCardAction
}

/** The one-off effects the add/update card coordinator carries out. */
sealed interface AddUpdateCardCoordinatorEvent : ViewEffect {
    /** Pushes the fragment [fragmentFactory] builds. */
    class CardActionEvent(val fragmentFactory: () -> Fragment) : AddUpdateCardCoordinatorEvent

    /** Pushes the card entry screen. */
    data object CardEntryEvent : AddUpdateCardCoordinatorEvent

    /** The entered card is a business (Branch) card: the card entry screen asks the user. */
    data object CardEntryBranchBinDetectedEvent : AddUpdateCardCoordinatorEvent

    /** Opens the security check. */
    data object SecurityCheckEvent : AddUpdateCardCoordinatorEvent

    /** The card was saved: the flow finishes with Succeeded. */
    data object SavedEvent : AddUpdateCardCoordinatorEvent

    /** The flow was left: it finishes with Canceled. */
    data object CanceledEvent : AddUpdateCardCoordinatorEvent

    data object ShowErrorDialog : AddUpdateCardCoordinatorEvent

    data object ShowGenericErrorDialog : AddUpdateCardCoordinatorEvent

    data class ShowDialog(val content: DialogContent) : AddUpdateCardCoordinatorEvent
}
