package googlepay

import app.coordinator.ViewEffect
import com.alleria.models.api.wallet.Card

/** What the Google Pay coordinator activity does for its view model ([GooglePayViewModel]). */
sealed interface GooglePayCoordinatorEffect : ViewEffect

/** Ends the flow with [output]. */
data class CloseEffect(val output: GooglePayCoordinatorOutput) : GooglePayCoordinatorEffect

/** Offers to add the new card to Google Pay (after the first card order). */
data object ShowPromptEffect : GooglePayCoordinatorEffect

/**
 * Opens the add-card screen; [tokenIdInYellowPath] resumes a token that waits on identity
 * verification.
 */
data class NavigateEffect(val tokenIdInYellowPath: String?) : GooglePayCoordinatorEffect

/** Asks for the PIN of the card just added, which has none yet. */
data class ShowSetPinEffect(val card: Card) : GooglePayCoordinatorEffect

/** Shows that the card is in Google Pay; [isFirstScreen] when the flow opens on it. */
data class ShowSuccessEffect(val isFirstScreen: Boolean) : GooglePayCoordinatorEffect
