package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput

/**
 * Wraps the landing screen output; it may be null.
 */
data class HandleValsaVexLandingOutput(val output: ValsaVexLandingOutput?) : CoordinatorAction
