/*
 * Parcelable input for employer selection: the wallet account's card tier and whether the account
 * is restricted.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import android.os.Parcelable
import account.model.CardTier
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectDepositEmployerSelectionInput(
    val walletAccountType: CardTier,
    val isRestricted: Boolean
) : ScreenInput, Parcelable
