package savings.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput

// The screens the savings coordinator view model asks its activity to open, and the steps back
// and out of the flow. NavigateToInput, ShowToast, PopUpToLanding, ConfettiEffect, ShowErrorDialog
// and UpdateFragmentData stand in their own files.

/** The savings intro, for a user without a goal. */
data object ShowOnboarding : ActionState2

/** The goal's landing screen; it replaces everything opened before it. */
data class OpenLanding(val input: SavingsLandingInput, val animationType: AnimationType?) : ActionState2

/** The edit menu of [savingsGoal]. */
data class EditGoal(val savingsGoal: SavingsGoal) : ActionState2

/** The goal details (target amount and date); [forOnboarding] while the first goal is created. */
data class NavigateToGoalDetails(
    val forOnboarding: Boolean,
    val savingsGoal: SavingsGoal?,
    val showBack: Boolean,
    val animationType: AnimationType,
) : ActionState2

/** The automatic contributions of [savingsGoal]. */
data class NavigateToAutoContributions(
    val savingsGoal: SavingsGoal,
    val animationType: AnimationType?,
    val showBack: Boolean,
) : ActionState2

/** The confirmation of a contribution or a cash out. */
data class NavigateToConfirmation(val input: SavingsConfirmationInput) : ActionState2

/** One screen back. */
data object ScreenBack : ActionState2

/** Closes the savings flow. */
data object Finish : ActionState2

/** The confetti screen's continue. */
data class HandleConfettiOutput(val output: ConfettiSuccessOutput?) : SavingsEvent

/** The coordinator's screen is shown: the goals are loaded. */
data object ScreenLoaded : SavingsEvent
