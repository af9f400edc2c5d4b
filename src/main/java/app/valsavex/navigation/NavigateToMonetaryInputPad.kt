/*
 * Coordinator effect with an optional limit, optional balance update time and a dialog flag.
 */
package app.valsavex.navigation

data class NavigateToMonetaryInputPad(
    val limit: Double?,
    val balanceLastUpdateTime: Long?,
    val showLastTransferDialog: Boolean
) : CoordinatorEffect
