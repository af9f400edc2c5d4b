package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import com.alleria.androidextensions.R
import app.contract.SwitchingParcelCreator
import app.messaging.DialogContent

data class DialogContentGenericError(
    override val title: StringOrResValueResValue = StringOrResValueResValue(R.string.something_went_wrong),
    override val message: StringOrResValueResValue = StringOrResValueResValue(R.string.generic_error_message),
) : DialogContent() {
    override fun identifier() = DialogContentGenericError::class.java.simpleName

    /**
     * Fields are written directly, without the class marker writeParcelable adds, so both must be
     * read back as StringOrResValueResValue, title first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        title.writeToParcel(parcel, flags)
        message.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString() = "GenericError(title=$title, message=$message)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogContentGenericError> =
            SwitchingParcelCreator(27)
    }
}
