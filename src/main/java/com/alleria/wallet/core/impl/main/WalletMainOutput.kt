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
import flow.CardFlowType
import kotlinx.parcelize.Parcelize

/**
 * Navigation outputs emitted from the wallet main screen.
 */
public sealed interface WalletMainOutput {
  @Parcelize
  public data class ActivityCardClicked(val activityCard: ActivityCard) : WalletMainIntent

  @Parcelize
  public data class NavigateToTransactionDetails(
    val transaction: Transaction,
    val flowType: CardFlowType?,
  ) : WalletMainIntent

  @Parcelize
  public data class NavigateToCardActivation(val activationType: CardActivationInfo) : WalletMainIntent

  @Parcelize
  public data class NavigateToSavings(
    val cardAccount: CardAccount,
    val forAutoContributionDeepLink: Boolean,
  ) : WalletMainIntent

  /**
   * A data object compares equal by type, so a copy restored from a Parcel still matches this
   * object in equality checks and when branches.
   */
  @Parcelize
  public data object NavigateToMoveFundsSheet : WalletMainIntent

  @Parcelize
  public data object NavigateToAddFundsSheet : WalletMainIntent

  @Parcelize
  public data object NavigateToEwaTab : WalletMainIntent

  @Parcelize
  public data object NavigateToNotificationPermissionBottomSheet : WalletMainIntent

  @Parcelize
  public data object NavigateToCardControlsSheet : WalletMainIntent

  /**
   * The list is parcelled element by element, so each entry must be Parcelable.
   * reorderCardFlowType may be null.
   */
  @Parcelize
  public data class NavigateToGroupedDepositTransactions(
    val transactions: List<Parcelable>,
    val reorderCardFlowType: TorteZoFlowType.ReorderCard?,
  ) : WalletMainIntent

  @Parcelize
  public data class NavigateToGenericError(val dialogContent: DialogContent) : WalletMainIntent

  @Parcelize
  public data class ShowCardActivationWarningDialog(val barcode: String?) : WalletMainIntent

  @Parcelize
  public data class NavigateToTorteZo(
    val input: TorteZoCoordinatorInput,
  ) : WalletMainIntent

  @Parcelize
  public data class NavigateToAccountNumbers(
    val ach: Ach,
    val bankPartner: BankPartner,
  ) : WalletMainIntent

  @Parcelize
  public data class NavigateToAccountLocked(
    val statusMessage: StatusMessage,
  ) : WalletMainIntent

  @Parcelize
  public data class NavigateToAccountClosed(
    val dateString: String,
  ) : WalletMainIntent
}
