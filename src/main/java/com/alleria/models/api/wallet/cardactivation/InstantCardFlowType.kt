/*
 * Models the three routes of the instant card flow as Parcelable subtypes. Each one writes its own
 * fields to a Parcel by hand and reads them back through the creator in its companion. Because the
 * writing and the reading are in different places, each writeToParcel's order and encoding must
 * stay in step with its creator, and changing a field means changing both.
 */
package com.alleria.models.api.wallet.cardactivation

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import app.parcelables.InstantCardFlowTypeAttachToAccountCreator
import app.parcelables.InstantCardFlowTypeCardAlreadyActivatedCreator
import app.parcelables.InstantCardFlowTypeLookUpAccountCreator

/**
 * Where the instant card flow goes: attach the card to the account, a card already active, or look up the account first.
 */
sealed class InstantCardFlowType : Parcelable {
    /**
     * Equality and hashCode come from the data class over replace and showSelection, and both
     * default to false, so AttachToAccount() equals AttachToAccount(false, false).
     */
    data class AttachToAccount(
        val replace: Boolean = false,
        val showSelection: Boolean = false
    ) : InstantCardFlowType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "AttachToAccount(replace=$replace, showSelection=$showSelection)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans go out as ints, with replace first: replace=true, showSelection=false
            // writes 1 then 0, and the creator must read them in that order.
            dest.writeInt(if (replace) 1 else 0)
            dest.writeInt(if (showSelection) 1 else 0)
        }

        companion object {
            // Shared creator; the index selects the type it builds
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<AttachToAccount> = InstantCardFlowTypeAttachToAccountCreator as Parcelable.Creator<AttachToAccount>
        }
    }

    data class CardAlreadyActivated(val card: Card?) : InstantCardFlowType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "CardAlreadyActivated(card=$card)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading int marks whether a card follows: 0 with nothing after it for null, or 1
            // followed by the card's own fields, so a reader must check that flag before reading a
            // Card.
            if (card == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                card.writeToParcel(dest, flags)
            }
        }

        companion object {
            // Shared creator; the index selects the type it builds
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<CardAlreadyActivated> = InstantCardFlowTypeCardAlreadyActivatedCreator as Parcelable.Creator<CardAlreadyActivated>
        }
    }

    object LookUpAccount : InstantCardFlowType() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * There is only one instance, so a fixed hash is consistent with identity equality.
         */
        override fun hashCode(): Int {
            return 1324343695
        }

        override fun toString(): String {
            return "LookUpAccount"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        // Shared creator; the index selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<LookUpAccount> = InstantCardFlowTypeLookUpAccountCreator as Parcelable.Creator<LookUpAccount>
    }
}
