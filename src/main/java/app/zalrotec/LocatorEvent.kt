package app.zalrotec

/**
 * An event of the ATM locator screen handed to its view model (permission results, filter
 * changes, the ATM limits flow's output).
 */
interface LocatorEvent
