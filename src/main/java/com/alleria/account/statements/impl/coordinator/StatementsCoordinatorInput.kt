/*
 * Carries the deep-link flags and the optional statement date into the statements coordinator.
 * writeToParcel writes the nullable date string and then three booleans as 1/0 ints. CREATOR must
 * read the fields back in that same order.
 */
package com.alleria.account.statements.impl.coordinator

import account.actions.ParcelFactory
import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput

data class StatementsCoordinatorInput(
    val statementDateFromDeepLink: String? = null,
    val isCreateStatementDeepLink: Boolean = false,
    val isBusiness: Boolean = false,
    val isStatementsListDeepLink: Boolean = false,
) : ScreenInput, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Example: default values write null, 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statementDateFromDeepLink)
        dest.writeInt(if (isCreateStatementDeepLink) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
        dest.writeInt(if (isStatementsListDeepLink) 1 else 0)
    }

    companion object {
        /**
         * The creator comes from a shared factory selected by an int.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StatementsCoordinatorInput> = @Suppress("UNCHECKED_CAST") (ParcelFactory(26) as Parcelable.Creator<StatementsCoordinatorInput>)
    }
}
