/*
 * Plain holder that passes a single MarqetaBinsService to whatever code receives it.
 */
package app.wallet.marqeta

class MarqetaServiceHolder(
    val walletMarqetaService: MarqetaBinsService
)
