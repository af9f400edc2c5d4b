/*
 * Carries a search string, an optional hint and the list of scored address suggestions for it, and
 * is compared by value and written to a Parcel.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.AddressLookupCreator

class AddressLookup(
    val search: String,
    val hint: String?,
    val suggestions: List<AddressSuggestion>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Equal when search, hint and the suggestion list all match; for any other type it falls back
     * to super.equals, which is reference identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AddressLookup) {
            return search == other.search && hint == other.hint && suggestions == other.suggestions
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = search.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + suggestions.hashCode()
        return result
    }

    /**
     * The list length goes first so a reader knows how many suggestions follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(search)
            writeString(hint)
            writeInt(suggestions.size)

            for (suggestion in suggestions) {
                suggestion.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = AddressLookupCreator
    }
}
