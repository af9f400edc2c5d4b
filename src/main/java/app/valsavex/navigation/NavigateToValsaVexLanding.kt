/*
 * NavigateToFragmentAction copies both fields, passing a null animationType through as config.
 */
package app.valsavex.navigation

import app.navigation.fragments.AnimationType
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingInput

data class NavigateToValsaVexLanding(
    val animationType: AnimationType?,
    val input: ValsaVexLandingInput
) : CoordinatorEffect
