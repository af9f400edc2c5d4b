package com.alleria.wallet.managefunds.impl.addfunds

import app.wallet.addfunds.DirectDepositOption
import app.wallet.addfunds.Ewa
import app.wallet.addfunds.InfoSection
import app.wallet.addfunds.PayoutAvailability
import app.wallet.addfunds.SheetItem
import app.wallet.addfunds.ValsaVex
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.location.Location
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues
import com.alleria.wallet.managefunds.impl.R
import currency.formatCurrency
import util.Region

/** The two-letter state/territory code before the ZIP at the end of an address ("..., PR 00901"). */
private val STATE_BEFORE_ZIP = Regex("""\b([A-Za-z]{2})\s+\d{5}(?:-\d{4})?\s*$""")

/** The location's state or territory code, read from its address; "" when the address names none. */
internal val Location.regionCountry: String
    get() = STATE_BEFORE_ZIP.find(address)?.groupValues?.get(1).orEmpty()

/**
 * The rows of the add funds sheet for this account: direct deposit; the pay advance row when the
 * user may take one (its text: today's limit); EBT cash when the account offers it; the account
 * upgrade card for a restricted standard account. The cash, check and bank deposit options need
 * [region]'s deposit limits, which no input or endpoint holds yet, so they are not listed.
 */
internal fun AddFundsBottomSheetInput.buildItems(region: Region): List<SheetItem> = buildList {
    add(DirectDepositOption.directDeposit)
    if (PayoutAvailability.isWithdrawalAllowed(isEwaEligible, payoutLimits)) {
        add(Ewa(R.string.card_landing_ewa_title, formatCurrency(payoutLimits.dailyLimit.toInt())))
    }
    when (val input = this@buildItems) {
        is AddFundsBottomSheetInput.Minor ->
            if (input.showValsaVexOption) add(ValsaVex(ValsaVexRowValues(isConnected = false, remainingTransfers = 0)))
        is AddFundsBottomSheetInput.Standard -> {
            input.ebtRowValues?.let { add(ValsaVex(it)) }
            if (input.isRestricted) {
                add(
                    InfoSection(
                        isEnabled = true,
                        showDisclaimer = false,
                        iconRes = R.drawable.fc_money_dollar_circle_line,
                        titleText = StringOrResValue.ResValue(R.string.move_funds_upgrade_title),
                        bodyText = StringOrResValue.ResValue(R.string.move_funds_upgrade_body),
                        output = AddFundsBottomSheetOutput.AccountUpgradeClicked,
                    ),
                )
            }
        }
        is AddFundsBottomSheetInput.Paycard -> Unit
    }
}
