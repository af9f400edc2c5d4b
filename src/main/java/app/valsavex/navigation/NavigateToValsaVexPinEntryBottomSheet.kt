/*
 * Coordinator effect pairing pin-entry bottom sheet input with a flag about the last balance check
 * dialog.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetInput

data class NavigateToValsaVexPinEntryBottomSheet(
    val input: ValsaVexPinEntryBottomSheetInput,
    val showLastBalanceCheckDialog: Boolean
) : CoordinatorEffect
