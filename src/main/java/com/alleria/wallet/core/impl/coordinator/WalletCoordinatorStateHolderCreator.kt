package com.alleria.wallet.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import account.Account
import account.model.CardReorderReason
import app.creators.DeepLinkSubAction
import app.parcel7.TorteZoReason
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.card.api.reissue.TorteZoFlowType

class WalletCoordinatorStateHolderCreator : Parcelable.Creator<WalletCoordinatorStateHolder> {
    /**
     * Fields are read in exactly the order the holder writes them. Reordering, adding or dropping
     * a field on only one side shifts every later read onto the wrong value.
     */
    override fun createFromParcel(parcel: Parcel): WalletCoordinatorStateHolder {
        // Passing the holder's class loader lets app-defined Parcelable classes resolve when they
        // are read back.
        val account = parcel.readParcelable<Account>(WalletCoordinatorStateHolder::class.java.classLoader)
        val cardAccount = parcel.readParcelable<CardAccount>(WalletCoordinatorStateHolder::class.java.classLoader)
        val transferTypes = parcel.readParcelable<TransferTypes>(WalletCoordinatorStateHolder::class.java.classLoader)
        // Booleans travel as ints: 0 is false, and any other value is true.
        val isMinorAccount = parcel.readInt() != 0
        val supportEmail = parcel.readString()
        val supportPhone = parcel.readString()
        val isCardUpgraded = parcel.readInt() != 0
        val shouldReplaceContactList = parcel.readInt() != 0
        val cardIssuanceType = parcel.readParcelable<TorteZoFlowType.ReorderCard>(WalletCoordinatorStateHolder::class.java.classLoader)
        // A presence flag comes before each enum. 0 means null; otherwise the constant's name
        // follows, and valueOf throws on a name it doesn't know.
        val replacementCardReason = if (parcel.readInt() == 0) {
            null
        } else {
            CardReorderReason.valueOf(parcel.readString()!!)
        }
        // This string and both support links can come back null.
        val reissueCardNumberId = parcel.readString()
        val reissueCardReason = if (parcel.readInt() == 0) {
            null
        } else {
            TorteZoReason.valueOf(parcel.readString()!!)
        }
        val pendingDeepLinkSubAction = parcel.readParcelable<DeepLinkSubAction>(
            WalletCoordinatorStateHolder::class.java.classLoader,
        )
        val paycardMode = parcel.readParcelable<PaycardMode>(
            WalletCoordinatorStateHolder::class.java.classLoader,
        )
        val ebtCardAccount = parcel.readParcelable<EbtCardAccount>(
            WalletCoordinatorStateHolder::class.java.classLoader,
        )
        val accountCloseDate = parcel.readString()
        val isInitialNavigationHandled = parcel.readInt() != 0

        return WalletCoordinatorStateHolder(
            account = account,
            cardAccount = cardAccount,
            transferTypes = transferTypes,
            isMinorAccount = isMinorAccount,
            supportEmail = supportEmail,
            supportPhone = supportPhone,
            isCardUpgraded = isCardUpgraded,
            shouldReplaceContactList = shouldReplaceContactList,
            cardIssuanceType = cardIssuanceType,
            replacementCardReason = replacementCardReason,
            reissueCardNumberId = reissueCardNumberId,
            reissueCardReason = reissueCardReason,
            pendingDeepLinkSubAction = pendingDeepLinkSubAction,
            paycardMode = paycardMode,
            ebtCardAccount = ebtCardAccount,
            accountCloseDate = accountCloseDate,
            isInitialNavigationHandled = isInitialNavigationHandled,
        )
    }

    /**
     * Required by the Creator contract; every slot starts out null.
     */
    override fun newArray(size: Int): Array<WalletCoordinatorStateHolder?> = arrayOfNulls(size)
}
