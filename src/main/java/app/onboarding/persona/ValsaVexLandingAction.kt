package app.onboarding.persona

import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorStateHolder
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder

/**
 * Shared callback whose behaviour is picked by [variant]: it rebuilds a state holder with
 * [description]. (The merged class's other variants were kotlin-reflect's signature-builder
 * lambdas, which no app file builds: left out.)
 */
class ValsaVexLandingAction(
    val description: String,
    val variant: Int,
) : (Any) -> Any {
    /**
     * Every variant outside 0..1, negatives included, falls through to the else branch (the
     * MileRo holder). A state of the wrong type for its variant throws ClassCastException.
     */
    override fun invoke(state: Any): Any = when (variant) {
        0 -> {
            // The cast result is discarded; it only makes a wrong state type fail here. The
            // returned holder keeps nothing from the input.
            state as PersonaStateHolder
            PersonaStateHolder(description)
        }
        1 -> {
            val holder = state as WalletCoordinatorStateHolder
            // copy keeps every other field of the holder and replaces only the selected card's token id.
            holder.copy(tokenIdInYellowPath = description)
        }
        else -> {
            val holder = state as MileRoCoordinatorStateHolder
            // Same pattern as variant 1, replacing only the workplace id.
            holder.copy(locationId = description)
        }
    }
}
