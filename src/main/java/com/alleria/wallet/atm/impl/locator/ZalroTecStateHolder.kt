/*
 * Holds the locator's view state, which is parcelled so it survives restore. The cache's current
 * and pending results are merged into one deduplicated list. clusterItems keeps only the ATMs that
 * match every active filter and puts selectedAtm in place of its matching entry. Example: results
 * [A,B], pending [B,C], A and C fee-free, C selected gives [NearbyAtm(A), SelectedAtm(C)]. A
 * selected ATM that fails a filter is left out, and an empty filter list keeps every ATM.
 */
package com.alleria.wallet.atm.impl.locator

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder as ViewStateHolder
import com.alleria.models.api.mastercard.Atm
import app.zalrotec.AtmFilter
import com.alleria.wallet.atm.impl.locator.AtmClusterItem.UnselectedAtm as NearbyAtm
import com.alleria.maps.api.util.RollingMapResultsCache
import com.google.android.gms.maps.model.LatLng
import app.geo.MapDefaults
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Defaults give an uninitialised state at the default map location with only the FeeFree filter
 * active.
 */
internal data class ZalroTecStateHolder(
    val isInitialized: Boolean = false,
    val selectedAtm: `AtmClusterItem$SelectedAtm`? = null,
    val hasLocationPermission: Boolean = false,
    val userLocation: LatLng = MapDefaults.DEFAULT_LOCATION,
    val atmResultsCache: RollingMapResultsCache<Atm> = RollingMapResultsCache(),
    val listOfFilters: List<AtmFilter> = listOf(AtmFilter.FeeFree)
) : ViewStateHolder,
    Parcelable {

    /** Every ATM of both cached result lists (the latest and the previous search), once each. */
    val atmList: List<Atm>
        get() = (atmResultsCache.results union atmResultsCache.pendingResults).toList()

    // Merges both cached result lists, keeps the ATMs matching the active filters and maps them to map items.
    fun clusterItems(): ImmutableList<AtmClusterItem> =
        (atmResultsCache.results union atmResultsCache.pendingResults)
            .toList()
            .asSequence()
            .filter { atm -> listOfFilters.all { it.matches(atm) } }
            .map { atm -> selectedAtm?.takeIf { it.atm == atm } ?: NearbyAtm(atm) }
            .toPersistentList()

    /**
     * The write order here must match the read order in createFromParcel field for field, or every
     * later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isInitialized) 1 else 0)
        // A presence flag comes before the optional selection: 0 for none, 1 followed by its
        // fields.
        selectedAtm?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(if (hasLocationPermission) 1 else 0)
        dest.writeParcelable(userLocation, flags)
        dest.writeParcelable(atmResultsCache, flags)
        // Filters are stored as a count followed by their names.
        dest.writeInt(listOfFilters.size)
        listOfFilters.forEach { dest.writeString(it.name) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZalroTecStateHolder> {
        override fun createFromParcel(parcel: Parcel): ZalroTecStateHolder =
            ZalroTecStateHolder(
                isInitialized = parcel.readInt() == 1,
                selectedAtm = if (parcel.readInt() == 0) null else `AtmClusterItem$SelectedAtm`.CREATOR.createFromParcel(parcel),
                hasLocationPermission = parcel.readInt() == 1,
                userLocation = parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)!!,
                atmResultsCache = parcel.readParcelable<RollingMapResultsCache<Atm>>(RollingMapResultsCache::class.java.classLoader)!!,
                listOfFilters =
                    mutableListOf<AtmFilter>().apply {
                        repeat(parcel.readInt()) {
                            // Each filter is restored through valueOf on its stored name, so the
                            // name is the saved key.
                            add(AtmFilter.valueOf(parcel.readString()!!))
                        }
                    }
            )

        override fun newArray(size: Int): Array<ZalroTecStateHolder?> = arrayOfNulls(size)
    }
}
