package ebtcashdata

import app.model.ApiError
import com.alleria.networking.api.models.Either

/**
 * The EBT (ValsaVex) calls the PIN sheet makes besides Forage's own: after a transfer's PIN sheet is
 * closed, the transfer [transferId] is fetched again so that its state and the card balance are
 * current.
 */
interface ValsaVexRepository {
    suspend fun fetchValsaVexBalance(transferId: String): Either<Unit, ApiError>
}
