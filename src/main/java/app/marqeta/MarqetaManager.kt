package app.marqeta

/** The holder of the Marqeta service, under the name the wallet repository uses. */
typealias MarqetaManager = app.wallet.marqeta.MarqetaServiceHolder
