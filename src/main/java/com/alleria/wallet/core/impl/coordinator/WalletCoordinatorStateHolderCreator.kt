/*
 * Rebuilds a WalletCoordinatorStateHolder from a Parcel by reading every field in a fixed order,
 * which must match the order in which they were written. Booleans arrive as ints, and any non-zero
 * value means true. Enums arrive as a presence int followed by the constant's name. Parcelable
 * fields are read with the holder's class loader. The decoded values are then passed by name to
 * the constructor, and newArray supplies the null-filled arrays that Parcelable.Creator requires.
 */
package com.alleria.wallet.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.AccountState
import account.model.CardReorderReason
import app.creators.DeepLinkSubAction
import app.parcel7.TorteZoReason
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.card.api.reissue.TorteZoFlowType

class WalletCoordinatorStateHolderCreator : Parcelable.Creator<WalletCoordinatorStateHolder> {
    override fun createFromParcel(parcel: Parcel): WalletCoordinatorStateHolder {
        // Parcelable reads need a class loader that can find the concrete classes, and the
        // holder's loader is used for all of them.
        val loader = WalletCoordinatorStateHolder::class.java.classLoader
        val accountState = parcel.readParcelable<AccountState>(loader)
        val cardAccount = parcel.readParcelable<CardAccount>(loader)
        val transferTypes = parcel.readParcelable<TransferTypes>(loader)
        // Reads are positional. Inserting, removing or reordering any read shifts every later
        // field, so this sequence must mirror the writing side exactly.
        val allowMinorAccounts = parcel.readInt() != 0
        val supportEmail = parcel.readString()
        val supportPhone = parcel.readString()
        val hasShownWalletMain = parcel.readInt() != 0
        val orgHasAutoEmail = parcel.readInt() != 0
        val transactionDetailsReorderCardFlowType = parcel.readParcelable<TorteZoFlowType.ReorderCard>(loader)
        // A 0 marker means null and no name follows. Otherwise the enum name string is read, and a
        // missing name or an unknown one throws.
        val replacementCardReason = if (parcel.readInt() == 0) {
            null
        } else {
            CardReorderReason.valueOf(parcel.readString()!!)
        }
        val tokenIdInYellowPath = parcel.readString()
        val torteZoReason = if (parcel.readInt() == 0) {
            null
        } else {
            TorteZoReason.valueOf(parcel.readString()!!)
        }
        val pendingDeepLinkSubAction = parcel.readParcelable<DeepLinkSubAction>(loader)
        val paycardMode = parcel.readParcelable<PaycardMode>(loader)
        val ebtCardAccount = parcel.readParcelable<EbtCardAccount>(loader)
        val orgName = parcel.readString()
        val refreshOnCardControlsClosed = parcel.readInt() != 0
        val comeFromWalletMainSuccessFlow = parcel.readInt() != 0
        val statusMessage = parcel.readParcelable<StatusMessage>(loader)
        val isVisible = parcel.readInt() != 0
        val isCancelConfirmationDialogVisible = parcel.readInt() != 0
        // This uses the same presence-marker scheme, written inline: 1 followed by a valid
        // HubFlowStep name yields that constant, and 0 yields null.
        val hubFlowStep = if (parcel.readInt() == 0) null else HubFlowStep.valueOf(parcel.readString()!!)

        return WalletCoordinatorStateHolder(
            accountState = accountState,
            cardAccount = cardAccount,
            transferTypes = transferTypes,
            allowMinorAccounts = allowMinorAccounts,
            supportEmail = supportEmail,
            supportPhone = supportPhone,
            hasShownWalletMain = hasShownWalletMain,
            orgHasAutoEmail = orgHasAutoEmail,
            transactionDetailsReorderCardFlowType = transactionDetailsReorderCardFlowType,
            replacementCardReason = replacementCardReason,
            tokenIdInYellowPath = tokenIdInYellowPath,
            torteZoReason = torteZoReason,
            pendingDeepLinkSubAction = pendingDeepLinkSubAction,
            paycardMode = paycardMode,
            ebtCardAccount = ebtCardAccount,
            orgName = orgName,
            refreshOnCardControlsClosed = refreshOnCardControlsClosed,
            comeFromWalletMainSuccessFlow = comeFromWalletMainSuccessFlow,
            statusMessage = statusMessage,
            isVisible = isVisible,
            isCancelConfirmationDialogVisible = isCancelConfirmationDialogVisible,
            hubFlowStep = hubFlowStep,
        )
    }

    /**
     * Every slot starts null, matching the nullable element type.
     */
    override fun newArray(size: Int): Array<WalletCoordinatorStateHolder?> = arrayOfNulls(size)
}
