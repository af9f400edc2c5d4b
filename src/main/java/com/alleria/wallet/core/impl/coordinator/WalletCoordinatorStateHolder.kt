package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.AccountState
import account.model.CardReorderReason
import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import app.creators.DeepLinkSubAction
import app.parcel7.TorteZoReason
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.card.api.reissue.TorteZoFlowType

/**
 * Parcel state for the wallet coordinator. Every field defaults to null or false, so an empty
 * instance is valid before any load.
 */
data class WalletCoordinatorStateHolder(
    val accountState: AccountState? = null,
    val cardAccount: CardAccount? = null,
    val transferTypes: TransferTypes? = null,
    val allowMinorAccounts: Boolean = false,
    val supportEmail: String? = null,
    val supportPhone: String? = null,
    val hasShownWalletMain: Boolean = false,
    val orgHasAutoEmail: Boolean = false,
    // Card reorder data
    val transactionDetailsReorderCardFlowType: TorteZoFlowType.ReorderCard? = null,
    val replacementCardReason: CardReorderReason? = null,
    val tokenIdInYellowPath: String? = null,
    val torteZoReason: TorteZoReason? = null,
    // Pending deep link data
    val pendingDeepLinkSubAction: DeepLinkSubAction? = null,
    // EWA feature data
    val paycardMode: PaycardMode? = null,
    // EBT Cash Account
    val ebtCardAccount: EbtCardAccount? = null,
    // Org name
    val orgName: String? = null,
    val refreshOnCardControlsClosed: Boolean = false,
    // Whether the last reissue flow came back successful from wallet main (the yellow path)
    val comeFromWalletMainSuccessFlow: Boolean = false,
    // The locked-account message, kept when it names a contact
    val statusMessage: StatusMessage? = null,
    // Whether the wallet tab is on screen
    val isVisible: Boolean = false,
    // Whether the cancel-confirmation dialog is on screen
    val isCancelConfirmationDialogVisible: Boolean = false,
    // The card hub flow the coordinator is in (reorder, physical card or upgrade)
    val hubFlowStep: HubFlowStep? = null,
) : StateHolder {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel holds no field names, so the creator must read these values in exactly this order
     * and with the same types. Adding, removing or reordering a field here needs the same change
     * on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(accountState, flags)
        dest.writeParcelable(cardAccount, flags)
        dest.writeParcelable(transferTypes, flags)
        // Booleans are written as 1 or 0 ints.
        dest.writeInt(if (allowMinorAccounts) 1 else 0)
        dest.writeString(supportEmail)
        dest.writeString(supportPhone)
        dest.writeInt(if (hasShownWalletMain) 1 else 0)
        dest.writeInt(if (orgHasAutoEmail) 1 else 0)
        dest.writeParcelable(transactionDetailsReorderCardFlowType, flags)
        // Enum values are written as a presence flag followed by their name
        if (replacementCardReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the constant name is stored, so renaming an enum constant stops old saved state
            // from restoring.
            dest.writeString(replacementCardReason.name)
        }
        dest.writeString(tokenIdInYellowPath)
        // Uses the same 0/1 presence flag as replacementCardReason; a null reason writes only the
        // 0.
        if (torteZoReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(torteZoReason.name)
        }
        dest.writeParcelable(pendingDeepLinkSubAction, flags)
        dest.writeParcelable(paycardMode, flags)
        dest.writeParcelable(ebtCardAccount, flags)
        dest.writeString(orgName)
        dest.writeInt(if (refreshOnCardControlsClosed) 1 else 0)
        dest.writeInt(if (comeFromWalletMainSuccessFlow) 1 else 0)
        dest.writeParcelable(statusMessage, flags)
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isCancelConfirmationDialogVisible) 1 else 0)
        if (hubFlowStep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(hubFlowStep.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCoordinatorStateHolder> = WalletCoordinatorStateHolderCreator()
    }
}
