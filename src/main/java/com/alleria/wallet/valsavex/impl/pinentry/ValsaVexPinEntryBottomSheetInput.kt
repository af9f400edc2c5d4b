package com.alleria.wallet.valsavex.impl.pinentry

import androidx.annotation.StringRes
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

sealed class ValsaVexPinEntryBottomSheetInput(
    private val sessionToken: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val reason: PinEntryReason,
    val transferId: String?,
    val pinSuccessEvent: String
) : ScreenInput {
    /**
     * The token is private, so callers read it only through this getter, never as a property.
     */
    fun getSessionToken() = sessionToken
}

/** The PIN sheet for a balance check of the card [cardId] of the account [accountRef]. */
@Parcelize
class BalanceCheckInput(
    private val token: String,
    val accountRef: String,
    val cardId: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    val successEvent: String,
) : ValsaVexPinEntryBottomSheetInput(token, title, message, PinEntryReason.Balance, null, successEvent)

/** The PIN sheet that captures the payment [paymentRef] of the transfer [transfer]. */
@Parcelize
class TransferInput(
    private val token: String,
    val paymentRef: String,
    val transfer: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    val successEvent: String,
) : ValsaVexPinEntryBottomSheetInput(token, title, message, PinEntryReason.Transfer, transfer, successEvent)
