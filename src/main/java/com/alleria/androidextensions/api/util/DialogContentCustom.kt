package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.messaging.DialogContent
import app.messaging.TextSource

data class DialogContentCustom(
    override val title: TextSource,
    override val message: TextSource,
    override val message2: TextSource? = null,
    override val isMessage2Bold: Boolean = false,
    override val buttonText: TextSource? = null
) : DialogContent(message2, isMessage2Bold, buttonText) {
    override fun identifier() = DialogContentCustom::class.java.simpleName

    /**
     * Field order here must match what CREATOR reads back; reordering or adding a field breaks
     * unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(message, flags)
        // writeParcelable accepts null, so the optional message2 and buttonText need no separate
        // presence flag.
        parcel.writeParcelable(message2, flags)
        // The flag travels as an int: 1 for true, 0 for false.
        parcel.writeInt(if (isMessage2Bold) 1 else 0)
        parcel.writeParcelable(buttonText, flags)
    }

    override fun describeContents() = 0

    override fun resolvedMessage2(): TextSource? = message2

    override fun resolvedIsMessage2Bold(): Boolean = isMessage2Bold

    override fun resolvedButtonText(): TextSource? = buttonText

    override fun toString() =
        "Custom(title=$title, message=$message, message2=$message2, isMessage2Bold=$isMessage2Bold, buttonText=$buttonText)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogContentCustom> =
            SwitchingParcelCreator(25)
    }
}
