package benefitscoordinator

import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.galvemex.impl.intro.GalveMexIntroOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailOutput

/** What the benefits marketplace screens report to their coordinator. */
sealed interface CoordinatorEvent

internal data class IntroOutputEvent(val output: GalveMexIntroOutput) : CoordinatorEvent

/** The landing screen's output (back, help, how it works, an offer picked). */
data class ConfirmedTotal(val output: GalveMexLandingOutput) : CoordinatorEvent

internal data class HowItWorksOutputEvent(val output: GalveMexHowItWorksOutput) : CoordinatorEvent

data class OfferDetailOutputEvent(val output: GalveMexOfferDetailOutput) : CoordinatorEvent
