package com.alleria.account.statements.impl.create

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator
import java.time.LocalDate

/**
 * Keeps the create-statement screen's state, the chosen dates plus the flags copied from the
 * input. Both dates start null until they are chosen.
 */
data class CreateStatementStateHolder(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val fromDeepLink: Boolean = false,
    val isBusiness: Boolean = false
) : StateHolder, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeSerializable also accepts null, so unset dates are written too. Field order must match
     * the creator's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeInt(if (fromDeepLink) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateStatementStateHolder> = @Suppress("UNCHECKED_CAST") (DisconnectAccountParcelCreator(28) as Parcelable.Creator<CreateStatementStateHolder>)
    }
}
