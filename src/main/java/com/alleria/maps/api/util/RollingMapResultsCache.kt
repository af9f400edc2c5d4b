/*
 * Keeps two generations of map results: update turns the current list into pendingResults and
 * takes the new list as results. Parcelling writes a single int and createFromParcel returns a new
 * empty cache, so the lists are not carried through a parcel.
 */
package com.alleria.maps.api.util

import android.os.Parcel
import android.os.Parcelable

class RollingMapResultsCache<T> : Parcelable {
    var results: List<T> = listOf()

    /**
     * Starts as the same empty list as results.
     */
    var pendingResults: List<T> = results

    /** Takes [latest] as the results; the previous results stay as pendingResults, so a map shows both. */
    fun update(latest: List<T>) {
        pendingResults = results
        results = latest
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RollingMapResultsCache<*>> {
        override fun createFromParcel(parcel: Parcel): RollingMapResultsCache<*> {
            return RollingMapResultsCache<Any?>()
        }

        override fun newArray(size: Int): Array<RollingMapResultsCache<*>?> {
            return arrayOfNulls(size)
        }
    }
}
