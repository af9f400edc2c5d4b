/*
 * Close-button flag, separate list and search loading flags, and suggested cities.
 */
package app.citysearch

import app.coordinator.ViewState
import kotlinx.collections.immutable.ImmutableList

data class CitySearchViewState(
    val showClose: Boolean,
    val listLoading: Boolean,
    val isLoading: Boolean,
    val cities: ImmutableList<*>
) : ViewState
