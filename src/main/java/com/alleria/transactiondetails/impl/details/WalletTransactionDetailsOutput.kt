/*
 * Sealed set of results the details screen reports to its host: navigation to a dispute, earned
 * rewards or advance details, or closing.
 */
package com.alleria.transactiondetails.impl.details

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import app.navigation.DisputeInfo
import kotlinx.parcelize.Parcelize

public sealed interface WalletTransactionDetailsOutput : ViewStateParcelable {

    @Parcelize
    public data class NavigateToDispute(internal val input: DisputeInfo) : WalletTransactionDetailsOutput,
        Parcelable {
        /**
         * No-argument constructor that sets the dispute input to DisputeCenterInput.Intake.
         */
        @Suppress("unused")
        public constructor() : this(DisputeCenterInput.Intake)
    }

    @Parcelize
    public data object NavigateToEarnedRewards : WalletTransactionDetailsOutput, Parcelable

    @Parcelize
    public data object NavigateToAdvanceDetailsWallet : WalletTransactionDetailsOutput, Parcelable

    /**
     * The fragment sends this output on system back.
     */
    @Parcelize
    public data object CloseClicked : WalletTransactionDetailsOutput, Parcelable
}
