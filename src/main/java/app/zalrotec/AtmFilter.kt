/*
 * Builds the ATM marker list from a state holder's ATMs and active feature filters, and turns
 * filter checkbox changes into toggle events.
 */
package app.zalrotec

import com.alleria.models.api.mastercard.Atm
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.atm.impl.locator.AtmClusterItem as MapItem
import com.alleria.wallet.atm.impl.locator.AtmClusterItem.UnselectedAtm

internal fun ZalroTecStateHolder.getFilteredAtmMarkerList(): List<MapItem> {
        return atmList.filter {
            val listOfFeatures = it.getAtmFeatures()
            // An ATM passes only if it has every selected feature, so filters {A} keep an ATM with
            // {A, B}; with no filters, every ATM passes.
            listOfFeatures.containsAll(listOfFilters) || listOfFilters.isEmpty()
        }
            .map { atm: Atm ->
                when (val currentSelectedAtm = selectedAtm) {
                    null -> UnselectedAtm(atm)
                    else -> if (atm == currentSelectedAtm.atm) currentSelectedAtm else UnselectedAtm(atm)
                }
            }
    }

/**
 * Turns a filter item's checked change into a [FilterItemToggled] event.
 */
internal fun filterItemToggleHandler(onEvent: (FilterItemToggled) -> Unit): (AtmFilterItem, Boolean) -> Unit =
    { item, isChecked -> onEvent(FilterItemToggled(item, isChecked)) }
