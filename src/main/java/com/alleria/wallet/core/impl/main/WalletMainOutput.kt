/*
 * Defines the navigation outputs that the wallet main screen can emit, as one sealed type. A
 * `when` over it can therefore be exhaustive. Every variant also counts as a WalletMainIntent.
 * Because @Parcelize requires Parcelable, the variants get that through WalletMainIntent, so any
 * output can be written to a Parcel. Data objects stand for destinations that need no arguments,
 * while data classes carry the values the destination needs.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcelable
import app.parcel8.CardActivationInfo
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.Transaction
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import app.messaging.DialogContent
import com.alleria.wallet.card.api.reissue.TorteZoFlowType as CardFlowType
import kotlinx.parcelize.Parcelize

/**
 * Navigation outputs emitted from the wallet main screen.
 */
public sealed interface WalletMainOutput : WalletMainIntent {
  @Parcelize
  public data class ActivityCardClicked(val activityCard: ActivityCard) : WalletMainOutput

  /**
   * flowType is nullable, so a transaction can be opened with no card flow attached.
   */
  @Parcelize
  public data class NavigateToTransactionDetails(
    val transaction: Transaction,
    val flowType: CardFlowType?,
  ) : WalletMainOutput

  @Parcelize
  public data class NavigateToCardActivation(val activationType: CardActivationInfo) : WalletMainOutput

  /**
   * forAutoContributionDeepLink tells the savings destination whether it was reached through the
   * auto-contribution deep link.
   */
  @Parcelize
  public data class NavigateToSavings(
    val cardAccount: CardAccount,
    val forAutoContributionDeepLink: Boolean,
  ) : WalletMainOutput

  @Parcelize
  public data object NavigateToMoveFundsSheet : WalletMainOutput

  @Parcelize
  public data object NavigateToAddFundsSheet : WalletMainOutput

  @Parcelize
  public data object NavigateToEwaTab : WalletMainOutput

  @Parcelize
  public data object NavigateToNotificationPermissionBottomSheet : WalletMainOutput

  @Parcelize
  public data object NavigateToCardControlsSheet : WalletMainOutput

  /**
   * Transactions are typed only as Parcelable, so any parcelable item fits in the list. The flow
   * type is narrowed to the ReorderCard subtype.
   */
  @Parcelize
  public data class NavigateToGroupedDepositTransactions(
    val transactions: List<Parcelable>,
    val reorderCardFlowType: TorteZoFlowType.ReorderCard?,
  ) : WalletMainOutput

  @Parcelize
  public data class NavigateToGenericError(val dialogContent: DialogContent) : WalletMainOutput

  /**
   * barcode may be null, and the dialog is still emitted.
   */
  @Parcelize
  public data class ShowCardActivationWarningDialog(val barcode: String?) : WalletMainOutput

  @Parcelize
  public data class NavigateToTorteZo(
    val input: TorteZoCoordinatorInput,
  ) : WalletMainOutput

  @Parcelize
  public data class NavigateToAccountNumbers(
    val ach: Ach,
    val bankPartner: BankPartner,
  ) : WalletMainOutput

  @Parcelize
  public data class NavigateToAccountLocked(
    val statusMessage: StatusMessage,
  ) : WalletMainOutput

  /**
   * The date travels as a ready string, so no date parsing or formatting happens here.
   */
  @Parcelize
  public data class NavigateToAccountClosed(
    val dateString: String,
  ) : WalletMainOutput
}
