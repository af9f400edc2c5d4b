/*
 * Parcelable starting data for the wallet main screen: the card account and its activity cards.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcelable
import androidx.annotation.Keep
import com.alleria.models.api.wallet.CardAccount
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal data class WalletMainInput(
    val cardAccount: CardAccount,
    val activityCards: List<Parcelable>,
) : ScreenInput
