package app.wallet.addfunds

/** One row of the add funds bottom sheet: an add-funds option or an information card. */
interface SheetItem
