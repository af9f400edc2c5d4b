/*
 * Holds one immutable snapshot of a rewards list screen: string resources, loading and search-bar
 * flags, search value, optional user location and items.
 */
package app.rewards2

import androidx.annotation.StringRes
import app.coordinator.ViewState
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import search.SearchValue

data class RewardsListViewState(
    @StringRes val viewHeaderRes: Int,
    @StringRes val emptyStateRes: Int,
    val isLoading: Boolean,
    val userLocation: LatLng?,
    val shouldShowSearchBar: Boolean,
    val searchValue: SearchValue,
    val items: ImmutableList<*>,
) : ViewState
