package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType

/*
 * The CREATORs of InstantCardFlowType (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** InstantCardFlowType.AttachToAccount (as app.events3.ParcelCreator kind 5). */
object InstantCardFlowTypeAttachToAccountCreator : Parcelable.Creator<InstantCardFlowType.AttachToAccount> {
    override fun createFromParcel(parcel: Parcel): InstantCardFlowType.AttachToAccount {
        return InstantCardFlowType.AttachToAccount(
        parcel.readInt() !=0,
                parcel.readInt() !=0
                )
    }

    override fun newArray(size: Int): Array<InstantCardFlowType.AttachToAccount?> = arrayOfNulls(size)
}

/** InstantCardFlowType.CardAlreadyActivated (as app.events3.ParcelCreator kind 6). */
object InstantCardFlowTypeCardAlreadyActivatedCreator : Parcelable.Creator<InstantCardFlowType.CardAlreadyActivated> {
    override fun createFromParcel(parcel: Parcel): InstantCardFlowType.CardAlreadyActivated {
            return  InstantCardFlowType.CardAlreadyActivated(
                    if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel)
            )
    }

    override fun newArray(size: Int): Array<InstantCardFlowType.CardAlreadyActivated?> = arrayOfNulls(size)
}

/** InstantCardFlowType.LookUpAccount (as app.events3.ParcelCreator kind 7). */
object InstantCardFlowTypeLookUpAccountCreator : Parcelable.Creator<InstantCardFlowType.LookUpAccount> {
    override fun createFromParcel(parcel: Parcel): InstantCardFlowType.LookUpAccount {
            parcel.readInt()
            return InstantCardFlowType.LookUpAccount
    }

    override fun newArray(size: Int): Array<InstantCardFlowType.LookUpAccount?> = arrayOfNulls(size)
}
