package com.alleria.models.api.wallet

import account.model.CustomerType
import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import app.parcelables.CardCreator

/**
 * One card of the wallet account. [state] is the card's lifecycle state; a suspended card is
 * locked by the user.
 */
data class Card(
    val id: String,
    val name: String?,
    val userToken: String?,
    val lastFour: String?,
    val pinSet: Boolean,
    val state: CardState,
    val isPhysical: Boolean,
    val fulfillmentStatus: String?,
    val cardProduct: String?,
    val createdTime: ZonedDateTime?,
    val customerType: CustomerType,
) : Parcelable {

    /** The card product ("card_product"), read as a CardStatus by name. */
    val statusText: String?
        get() = cardProduct

    val isLocked: Boolean
        get() = state == CardState.SUSPENDED

    val isActive: Boolean
        get() = state == CardState.ACTIVE

    /** The physical card is the account's primary card; virtual cards are secondary. */
    val isPrimaryCard: Boolean
        get() = isPhysical

    override fun describeContents(): Int = 0

    /**
     * Field order matches CardCreator: four texts, the state inline, the two flags, two texts,
     * the time as a serializable, then the customer type by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(userToken)
        dest.writeString(lastFour)
        state.writeToParcel(dest, flags)
        dest.writeInt(if (pinSet) 1 else 0)
        dest.writeInt(if (isPhysical) 1 else 0)
        dest.writeString(fulfillmentStatus)
        dest.writeString(cardProduct)
        dest.writeSerializable(createdTime)
        dest.writeString(customerType.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator as Parcelable.Creator<Card>
    }
}
