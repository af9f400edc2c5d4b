/*
 * Coordinator effect read by NavigateToFragmentAction's default branch; unlike the landing effect,
 * its animationType cannot be null.
 */
package app.valsavex.navigation

import app.navigation.fragments.AnimationType
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationInput

data class NavigateToValsaVexTransferConfirmation(
    val input: ValsaVexTransferConfirmationInput,
    val animationType: AnimationType
) : CoordinatorEffect
