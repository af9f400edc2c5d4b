/*
 * Account list cell for an upgrade row: title, optional subtitle, lock flag and status.
 */
package app.account.cells

import app.verification.status.UpgradeStatus

data class AccountTypeUpgradeCell(
    val titleRes: Int,
    val subtitleRes: Int?,
    val isLocked: Boolean,
    val upgradeStatus: UpgradeStatus
) : AccountCell()
