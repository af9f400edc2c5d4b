/*
 * Checks which ATMs the locator's state holder turns into map items. Each case fills a results
 * cache with ATMs, builds the holder with a filter list and an optional selected ATM, then
 * compares the names from clusterItems. Every ATM shares one address and position, so only the
 * network, 24-hour and accessible flags differ.
 */
package com.alleria.wallet.atm.impl.locator

import app.zalrotec.AtmFilterType
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.models.api.mastercard.Atm
import com.alleria.models.api.profile.Address
import org.junit.Assert.assertEquals
import org.junit.Test
import wallet.feature.NetworkFeature

/**
 * Find an ATM: which ATMs the locator's map shows for the chosen filters
 * (ZalroTecStateHolder.clusterItems over getAtmFeatures).
 */
class ZalroTecStateHolderTest {

    /**
     * A null network marks an ATM in no surcharge-free network, so the fee-free filter drops it.
     */
    private fun atm(name: String, network: NetworkFeature?, open24: Boolean = false, accessible: Boolean = false) =
        Atm(name, Address("1 Main St", null, "Springfield", "IL", "62701", null, null, true, false, false),
            39.8, -89.6, open24, accessible, network, null)

    private fun cache(atms: List<Atm>) = RollingMapResultsCache<Atm>().apply { update(atms) }

    /**
     * An empty vararg passes an empty filter list, which differs from leaving listOfFilters out:
     * the first test shows the left-out case keeping only fee-free ATMs.
     */
    private fun holder(vararg filters: AtmFilterType, selected: `AtmClusterItem$SelectedAtm`? = null, atms: List<Atm>) =
        ZalroTecStateHolder(selectedAtm = selected, atmResultsCache = cache(atms), listOfFilters = filters.toList())

    private fun names(h: ZalroTecStateHolder) = h.clusterItems().map { it.atm.name }

    @Test
    fun surchargeFreeNetworkIsFeeFreeAndNoFilterShowsEveryAtm() {
        val atms = listOf(
            atm("Surcharge free", NetworkFeature.ALL_SURCHARGE_FREE),
            atm("Bank with fee", null, open24 = true, accessible = true),
        )
        // The locator opens with the fee-free filter on.
        assertEquals(listOf("Surcharge free"), names(ZalroTecStateHolder(atmResultsCache = cache(atms))))
        // With every filter cleared, the ATMs that charge a fee come back.
        assertEquals(listOf("Surcharge free", "Bank with fee"), names(holder(atms = atms)))
    }

    @Test
    fun everyChosenFilterMustMatch() {
        val atms = listOf(
            atm("Fee free, daytime", NetworkFeature.ALL_SURCHARGE_FREE),
            atm("Fee free, 24 hours", NetworkFeature.ALLPOINT_PREPAID, open24 = true),
            atm("Fee free, 24 hours, accessible", NetworkFeature.ALL_SURCHARGE_FREE, open24 = true, accessible = true),
            atm("24 hours, accessible, fee", null, open24 = true, accessible = true),
        )
        // The daytime ATM fails Open24Hours and the last one fails FeeFree, leaving the middle
        // two; ALLPOINT_PREPAID counts as fee free here.
        assertEquals(listOf("Fee free, 24 hours", "Fee free, 24 hours, accessible"),
            names(holder(AtmFilterType.FeeFree, AtmFilterType.Open24Hours, atms = atms)))
        // Accessibility alone ignores fees, so the ATM with no network stays.
        assertEquals(listOf("Fee free, 24 hours, accessible", "24 hours, accessible, fee"),
            names(holder(AtmFilterType.HandicapAccessible, atms = atms)))
    }

    @Test
    fun selectedAtmKeepsItsItemAndBothSearchesShowOnce() {
        val first = atm("First", NetworkFeature.ALLPOINT_PREPAID)
        val second = atm("Second", NetworkFeature.ALLPOINT_PREPAID)
        val selected = `AtmClusterItem$SelectedAtm`(second, "0.4 mi")
        val h = holder(AtmFilterType.FeeFree, selected = selected, atms = listOf(first, second))
        // A new search that finds the second ATM again: the previous results stay on the map.
        h.atmResultsCache.update(listOf(second))
        // Sorting by name drops any dependence on item order; Second appears only as the selected
        // item, not as an unselected copy.
        assertEquals(listOf(AtmClusterItem.UnselectedAtm(first), selected), h.clusterItems().sortedBy { it.atm.name })
        // Two items means the ATM found by both searches is not doubled.
        assertEquals(2, h.clusterItems().size)
    }
}
