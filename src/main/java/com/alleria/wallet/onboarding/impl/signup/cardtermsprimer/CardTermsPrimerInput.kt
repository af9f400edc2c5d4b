/*
 * Parcelable input for the terms primer. The tier and business flag choose the dialog content, and
 * showBack and showClose are copied into the view state.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import account.model.CardTier
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CardTermsPrimerInput(
    val walletAccountType: CardTier,
    val isBusiness: Boolean,
    val showBack: Boolean,
    val showClose: Boolean
) : ScreenInput
