package app.wallet

import app.model.ApiError
import app.wallet.marqeta.MarqetaServiceHolder
import com.alleria.networking.api.models.Either
import javax.inject.Inject

/**
 * The Marqeta calls of the add/update card flow: the card-number prefixes (business BINs) that the
 * card form does not accept, from the wallet's Marqeta bins list.
 */
class WalletMarqetaRepository @Inject constructor(
    private val marqetaServiceHolder: MarqetaServiceHolder,
) {
    suspend fun getUnsupportedCardPrefixes(): Either<List<String>, ApiError> =
        marqetaServiceHolder.walletMarqetaService.fetchBins()
}
