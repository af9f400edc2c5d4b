package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import account.model.CustomerType
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardState
import java.time.ZonedDateTime

/*
 * The CREATORs of Card (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** Card (as account.updateaddress.viewmodel.ModelCreator kind 27). Reads the fields in the order the type writes them now. */
object CardCreator : Parcelable.Creator<Card> {
    override fun createFromParcel(parcel: Parcel): Card = run {
        val id = parcel.readString()!!
        val name = parcel.readString()
        val userToken = parcel.readString()
        val lastFour = parcel.readString()
        // The state sits between the last four and the PIN flag; the constructor takes the flag first.
        val state = CardState.CREATOR.createFromParcel(parcel)
        val pinSet = parcel.readInt() != 0
        val isPhysical = parcel.readInt() != 0
        val fulfillmentStatus = parcel.readString()
        val cardProduct = parcel.readString()
        val createdTime = parcel.readSerializable() as ZonedDateTime?
        val customerType = CustomerType.valueOf(parcel.readString()!!)
        Card(id, name, userToken, lastFour, pinSet, state, isPhysical, fulfillmentStatus, cardProduct, createdTime, customerType)
    }

    override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
}
