package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.landing.LandingViewModel

/**
 * Wraps the landing view model as output; it may be null.
 */
data class HandleValsaVexLandingOutput(val output: LandingViewModel?) : CoordinatorAction
