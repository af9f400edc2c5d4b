/*
 * Parcelable singletons for the order-card step's three results. EwaOrderCardFragment sends
 * OrderCardClicked from its order button, whose enabled flag comes from the input's enableButton.
 * It sends BackClicked from the back icon and system back, and HelpClicked from help. Each object
 * writes one int, and its CREATOR reads one int and returns the same instance. As a result,
 * equals, hashCode and toString stay consistent after unparceling.
 */
package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable

/**
 * What the order-card screen of the EWA onboarding hands back.
 */
sealed interface EwaOrderCardOutput : ViewStateParcelable {

    object BackClicked: EwaOrderCardOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            object : Parcelable.Creator<BackClicked> {
                override fun createFromParcel(parcel: Parcel): BackClicked {
                    // The int is read only to move past it; the result is the singleton whatever
                    // value was stored.
                    parcel.readInt()
                    return BackClicked
                }

                override fun newArray(size: Int): Array<BackClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        /**
         * A fixed constant, consistent with the type-based equals; changing either one alone would
         * break hash-based collections holding this value.
         */
        override fun hashCode() = -1047730818

        override fun toString() = "BackClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object HelpClicked: EwaOrderCardOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<HelpClicked> =
            object : Parcelable.Creator<HelpClicked> {
                override fun createFromParcel(parcel: Parcel): HelpClicked {
                    parcel.readInt()
                    return HelpClicked
                }

                override fun newArray(size: Int): Array<HelpClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is HelpClicked

        override fun hashCode() = 1306304996

        override fun toString() = "HelpClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object OrderCardClicked: EwaOrderCardOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderCardClicked> =
            object : Parcelable.Creator<OrderCardClicked> {
                override fun createFromParcel(parcel: Parcel): OrderCardClicked {
                    parcel.readInt()
                    return OrderCardClicked
                }

                override fun newArray(size: Int): Array<OrderCardClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is OrderCardClicked

        override fun hashCode() = 2115465547

        override fun toString() = "OrderCardClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The single marker int that the CREATOR above consumes; any field added here must be
            // read there in the same order.
            dest.writeInt(1)
        }
    }
}
