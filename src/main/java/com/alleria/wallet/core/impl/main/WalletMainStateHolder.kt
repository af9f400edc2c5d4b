/*
 * Keeps the wallet main screen's whole state in one parcelable value that can be saved and
 * restored as a unit. It holds the account, content mode, card lists, paged transaction rows with
 * their loading and end flags, cash flow rows and display flags.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcelable
import androidx.annotation.Keep
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.core.impl.main.model.ContentMode
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import app.parcel6.DetailsKind

@Keep
@Parcelize
internal data class WalletMainStateHolder(
    val cardAccount: CardAccount,
    val hasEwaTab: Boolean,
    val contentMode: ContentMode,
    val rewardPrograms: List<DetailsKind>?,
    val backendCards: List<ActivityCard>?,
    val brazeCards: BrazeCards?,
    val transactionsLoading: Boolean,
    val transactionPage: Int,
    val transactionRowItems: List<TransactionRowItem>,
    val noMoreTransactionsAvailable: Boolean,
    val cashFlowRowItems: List<CashFlowRowItem>,
    val orgHasAutoEmail: Boolean,
    val tokenIdInYellowPath: String?,
    // Whether wallet main is drawn translucent (set by ConnectedAccountsLambda2 case 27)
    val isTranslucent: Boolean = false,
) : StateHolder
