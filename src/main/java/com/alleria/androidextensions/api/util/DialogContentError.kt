package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.messaging.DialogContent
import app.messaging.TextSource

data class DialogContentError(
    override val title: TextSource? = null,
    override val message: TextSource? = null,
    val responseCode: Int? = null
) : DialogContent() {
    /**
     * A literal-string message doubles as the identifier, so errors with different texts stay
     * distinct; resource-id or missing messages all share the class name.
     */
    override fun identifier() = (message as? StringOrResValueStringValue)?.value ?: DialogContentError::class.java.simpleName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(message, flags)
        // presence flag, then the value when present
        if (responseCode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a literal-string message yields text; a resource-id message or null gives null.
     */
    override fun errorMessage(): String? = (message as? StringOrResValueStringValue)?.value

    override fun toString() = "Error(title=$title, message=$message, responseCode=$responseCode)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogContentError> =
            SwitchingParcelCreator(26)
    }
}
