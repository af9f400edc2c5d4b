package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import com.alleria.androidextensions.R
import app.contract.SwitchingParcelCreator
import app.messaging.DialogContent

data class DialogContentNoInternet(
    override val title: StringOrResValueResValue = StringOrResValueResValue(R.string.no_internet_title),
    override val message: StringOrResValueResValue = StringOrResValueResValue(R.string.no_internet_message),
) : DialogContent() {

    override fun identifier() = DialogContentNoInternet::class.java.simpleName

    /**
     * Same direct write as the generic error: no class marker, so both fields are read back as
     * StringOrResValueResValue, title first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        title.writeToParcel(parcel, flags)
        message.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString() = "NoInternet(title=$title, message=$message)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogContentNoInternet> =
            SwitchingParcelCreator(28)
    }
}
