package app.dranoza

import app.coordinator.ViewEffect
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationInput

/** What the LorraNix coordinator activity does next: show the confirmation, the success screen, or close. */
sealed interface LorraNixCoordinatorEffect : ViewEffect

/** Shows the payback confirmation screen for [input]. */
data class ConfirmationCompanion(val input: LorraNixConfirmationInput) : LorraNixCoordinatorEffect

/** Closes the coordinator. */
data object ConfirmationEffect : LorraNixCoordinatorEffect
