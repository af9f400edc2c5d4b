/*
 * Navigation requests that the benefits coordinator view model emits for its fragment to carry
 * out, one object per screen move.
 */
package benefitscoordinator

import app.coordinator.ViewEffect
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput

/** The navigation the benefits marketplace coordinator asks its fragment for. */
sealed interface CoordinatorEffect : ViewEffect

data object ShowLandingEffect : CoordinatorEffect

data object FinishEffect : CoordinatorEffect

/**
 * showClose is false for the first-visit intro and true when help reopens the intro.
 */
data class ShowIntroEffect(val showClose: Boolean) : CoordinatorEffect

data object PopBackEffect : CoordinatorEffect

data object ShowHowItWorksEffect : CoordinatorEffect

data class ShowOfferDetailEffect(val offerInput: GalveMexOfferDetailInput) : CoordinatorEffect
