/*
 * Locator event naming one ATM filter and whether it is currently applied.
 */
package app.zalrotec

data class HandleUpdateFilterList(val filterItem: AtmFilterType, val currentlyFiltered: Boolean) : LocatorEvent
