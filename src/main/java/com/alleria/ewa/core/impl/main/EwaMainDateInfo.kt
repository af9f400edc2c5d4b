/*
 * A parcelable cell with an optional organization name and drawable, title and subtitle resource
 * ids. It writes itself to a Parcel field by field, and compares and hashes on all four fields.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator

internal class EwaMainDateInfo(
    val orgName: String?,
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int
) : EwaCellElement() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaMainDateInfo> = MultiTypeParcelCreator(14) as Parcelable.Creator<EwaMainDateInfo>
    }

    override fun describeContents() = 0

    /**
     * The fields go out in a different order from the constructor: the three ids first, then
     * orgName. Because a Parcel is read sequentially, the reader must take them in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(imageRes)
        writeInt(titleRes)
        writeInt(subtitleRes)
        writeString(orgName)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || other !is EwaMainDateInfo -> false
        imageRes != other.imageRes -> false
        titleRes != other.titleRes -> false
        subtitleRes != other.subtitleRes -> false
        orgName != other.orgName -> false
        else -> true
    }

    /**
     * For imageRes 1, titleRes 2, subtitleRes 3 and a null orgName, the hash is
     * ((1*31+2)*31+3)*31+0 = 31806.
     */
    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + subtitleRes
        result = 31 * result + (orgName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MissingContent(imageRes=$imageRes, titleRes=$titleRes, subtitleRes=$subtitleRes, orgName=$orgName)"
    }
}
