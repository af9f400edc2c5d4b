package com.alleria.account.statements.impl.create

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

/**
 * Lists the two results the create-statement screen returns to the coordinator. Being a
 * CreateStatementEffect as well, an output can also pass through the effect path.
 */
sealed interface CreateStatementOutput : ViewStateParcelable, CreateStatementEffect {

    /**
     * Writes a single int 1, since the object has no fields to write.
     */
    data object PopBackStack : CreateStatementOutput, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PopBackStack> = @Suppress("UNCHECKED_CAST") (DisconnectAccountParcelCreator(27) as Parcelable.Creator<PopBackStack>)
    }

    /**
     * Dates are kept as strings here, while the state holder stores them as LocalDate.
     */
    data class FinishWithResult(
        val startDate: String,
        val endDate: String,
        val fromDeepLink: Boolean,
        val isBusiness: Boolean
    ) : CreateStatementOutput, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order is startDate, endDate, then the two flags as 1/0 ints, and the creator must read
         * them in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(startDate)
            dest.writeString(endDate)
            dest.writeInt(if (fromDeepLink) 1 else 0)
            dest.writeInt(if (isBusiness) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FinishWithResult> = @Suppress("UNCHECKED_CAST") (DisconnectAccountParcelCreator(26) as Parcelable.Creator<FinishWithResult>)
        }
    }
}
