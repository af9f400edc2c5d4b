package com.alleria.wallet.core.impl.main

import android.os.Parcelable
import androidx.annotation.Keep
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.main.model.BrazeCards
import app.parcel7.ParcelableState
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import app.parcel6.DetailsKind

@Keep
@Parcelize
internal data class WalletMainStateHolder(
    val cardAccount: CardAccount,
    val hasEwaTab: Boolean,
    val contentMode: ParcelableState,
    val rewardPrograms: List<DetailsKind>?,
    val backendCards: List<Parcelable>?,
    val brazeCards: BrazeCards?,
    val transactionsLoading: Boolean,
    val transactionPage: Int,
    val transactionRowItems: List<Parcelable>,
    val noMoreTransactionsAvailable: Boolean,
    val cashFlowRowItems: List<Parcelable>,
    val orgHasAutoEmail: Boolean,
    val tokenIdInYellowPath: String?,
) : StateHolder
