/*
 * Builds the paycard account-type details: a fixed title and subtitle, plus description rows that
 * vary with the upgrade status.
 */
package com.alleria.account.core.impl.main

import com.alleria.models.api.wallet.kyc.EligibleForUpgrade

import com.alleria.account.core.impl.R
import com.alleria.models.api.wallet.kyc.KycStatus
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.Parcelize
import app.verification.status.UpgradeStatus

@Parcelize
data class Paycard(val upgradeStatus: UpgradeStatus?) :
    AccountTypeDetails(
        R.string.account_paycard_title,
        R.string.account_paycard_payday_by,
        paycardItems(upgradeStatus)
    )

/**
 * Each pair is a description string resource and an optional second string resource, which is null
 * when the row has none.
 */
private fun paycardItems(upgradeStatus: UpgradeStatus?): PersistentList<Pair<Int, Int?>> {
    val list = arrayListOf<Pair<Int, Int?>>(
        Pair(R.string.account_paycard_description_flexible_pay, null),
        Pair(R.string.account_paycard_description_no_fee, null),
        Pair(R.string.account_paycard_description_time_saver, null)
    )
    /**
     * Only an EligibleForUpgrade status adds a fourth row. A null or any other status leaves the
     * three fixed rows.
     */
    if (upgradeStatus is EligibleForUpgrade) {
        list.add(
            Pair(
                R.string.account_paycard_description_activate_debit_card,
                R.string.account_paycard_description_gold
            )
        )
    }
    return list.toPersistentList()
}
