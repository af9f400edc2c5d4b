package verification

import app.coordinator.ScreenInput
import app.coordinator.ViewEffect
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.models.api.profile.Address

/**
 * The suggested-address (RaltaRel) screen's view model in the design app.dispatch2.SuspendBlock
 * kind 17 drives. The tree's own app.raltarel.RaltaRelViewModel has another design; no class
 * implements this one.
 */
internal interface RaltaRelViewModel {
    val input: ScreenInput

    suspend fun confirmAddress(event: RaltaRelContinueTapped)
    suspend fun emitOutput(effect: RaltaRelEffect)
}

/** Hands [output] to the screen's caller. */
internal data class RaltaRelEffect(val output: RaltaRelOutput) : ViewEffect

internal sealed interface RaltaRelEvent

internal data object RaltaRelBackTapped : RaltaRelEvent
internal data object RaltaRelCloseTapped : RaltaRelEvent
internal data class RaltaRelContinueTapped(val address: Address) : RaltaRelEvent

/**
 * Whether Continue on the suggested-address screen saves the address first (SuspendBlock kind 17):
 * only a deliverable address is saved; any other is passed on as it is.
 */
internal val Address.needsConfirmation: Boolean
    get() = isDeliverable

/**
 * The input's code-validation flag: as on the address entry screen, a set flag saves the address
 * through the repository before the flow continues.
 */
internal val RaltaRelInput.confirmBeforeContinue: Boolean
    get() = useCodeValidation
