package com.alleria.wallet.managefunds.api.addfunds

import app.coordinator.ScreenInput
import com.alleria.models.api.ewa.PayoutLimits
import kotlinx.parcelize.Parcelize

/**
 * What the add funds bottom sheet is opened with; one case for each kind of wallet account. Every
 * case carries the pay advance limits, whether the pay advance row is offered and the balance.
 */
sealed class AddFundsBottomSheetInput : ScreenInput {
    abstract val payoutLimits: PayoutLimits
    abstract val isEwaEligible: Boolean
    abstract val balance: Int

    /** A minor's account: cash deposits and EBT cash only when the flags allow them. */
    @Parcelize
    data class Minor(
        override val payoutLimits: PayoutLimits,
        override val isEwaEligible: Boolean,
        override val balance: Int,
        val showCashDeposit: Boolean,
        val showValsaVexOption: Boolean,
    ) : AddFundsBottomSheetInput()

    /** A paycard account. */
    @Parcelize
    data class Paycard(
        override val payoutLimits: PayoutLimits,
        override val isEwaEligible: Boolean,
        override val balance: Int,
    ) : AddFundsBottomSheetInput()

    /**
     * A standard account. [ebtRowValues] is null when EBT cash is off; a restricted account is
     * offered the account upgrade; [orgName] is the employer's name ("" when unknown).
     */
    @Parcelize
    data class Standard(
        override val payoutLimits: PayoutLimits,
        override val isEwaEligible: Boolean,
        override val balance: Int,
        val showCashDeposit: Boolean,
        val ebtRowValues: AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues?,
        val isRestricted: Boolean,
        val orgName: String?,
    ) : AddFundsBottomSheetInput()
}
