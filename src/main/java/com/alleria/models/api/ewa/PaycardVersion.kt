/*
 * Lists the paycard versions and lets them travel in Android Parcels by name; reading them back is
 * delegated to PaycardVersionCreator.
 */
package com.alleria.models.api.ewa

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PaycardVersionCreator

@JsonClass(generateAdapter = false)
enum class PaycardVersion : Parcelable {
    V1,
    V2;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant's name is what gets written, so renaming V1 or V2 changes the parcelled
        // form.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaycardVersion> = PaycardVersionCreator as Parcelable.Creator<PaycardVersion>
    }
}
