package com.alleria.wallet.googlepay.impl.addcard

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.DialogContent
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

/** Ends the screen with [output]. */
data class ExitWithOutput(val output: AddCardToGooglePayOutput) : AddCardToGooglePayAction

data class ShowErrorDialog(val dialogContent: DialogContent) : AddCardToGooglePayAction

/** Hands the issuer's push-tokenize request to Google Pay. */
data class PushTokenizeForwardedToGPay(val request: PushTokenizeRequest) : AddCardToGooglePayAction

/** Resumes a half-added token ([tokenReferenceId]) in Google Pay under [cardName]. */
data class ResumeTokenizationForYellowPath(
    val tokenReferenceId: String,
    val cardName: String,
) : AddCardToGooglePayAction

/** The add-card screen shows only a loader, so its view state carries nothing. */
data object DefaultUiState : ViewState
