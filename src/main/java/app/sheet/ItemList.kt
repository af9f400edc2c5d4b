package app.sheet

/**
 * One option of a sheet's item list, as an add-funds input hands it out
 * (app.wallet.addfunds.AddFundsItemProvider.getOption(index)); nothing reads its contents yet.
 */
interface ItemList
