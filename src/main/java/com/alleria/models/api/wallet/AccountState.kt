/*
 * Models a wallet account as one of two parcelable cases: absent, carrying its KYC status, or
 * present, carrying its CardAccount.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import com.alleria.models.api.wallet.kyc.KycStatus
import kotlinx.parcelize.Parcelize

sealed class AccountState : Parcelable {
    @Parcelize
    data class NoAccount(val kycStatus: KycStatus) : AccountState()

    @Parcelize
    data class HasAccount(val cardAccount: CardAccount) : AccountState()
}
