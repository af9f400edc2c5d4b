package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.BankPartner

/*
 * The CREATORs of BankPartner (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** BankPartner (as account.updateaddress.viewmodel.ModelCreator kind 26). */
object BankPartnerCreator : Parcelable.Creator<BankPartner> {
    override fun createFromParcel(parcel: Parcel): BankPartner = run {
            val text = parcel.readString()
            // The text is read before the address, but the constructor takes the address first.
            val address = Address.CREATOR.createFromParcel(parcel)
            BankPartner(address, text)
        }

    override fun newArray(size: Int): Array<BankPartner?> = arrayOfNulls(size)
}
