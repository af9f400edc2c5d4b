package app.preauth

import app.ebt.session.ValsaVexSessionToken
import app.flow.continuation.ValsaVexManager
import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.valsavex.ValsaVexPreferences
import com.alleria.networking.api.models.Either
import ebtcashdata.ValsaVexRepository
import ebtstorage.ValsaVexLocalStorage
import java.time.ZonedDateTime

class PreAuthValsaVexHandler(val valsaVexManager: ValsaVexManager, private val valsaVexLocalStorage: ValsaVexLocalStorage) : ValsaVexRepository {

    /**
     * Cleared only by replacing it, and set only after a successful fetch.
     */
    private var cachedValsaVex: ValsaVexSessionToken? = null
    suspend fun fetchValsaVexBalance(): Either<String, ApiError> {
        // reuse the cached token unless it expires within the next minute
        val cachedToken = cachedValsaVex
        // Example: a token expiring at 12:00:30 is refetched at 11:59:45. One expiring at 12:01:00
        // is reused.
        if (cachedToken != null && !cachedToken.expirationDate.isBefore(ZonedDateTime.now().plusSeconds(60))) {
            return Success(cachedToken.token)
        }

        val sessionToken = valsaVexManager.fetchSessionToken()
        return when (sessionToken) {
            is Success -> {
                // A failed fetch leaves the previous cached token in place.
                cachedValsaVex = sessionToken.value
                Success(sessionToken.value.token)
            }

            is Failure -> sessionToken
        }
    }

    /** The PIN sheet's re-read of the transfer [transferId] (ebtcashdata.ValsaVexRepository). */
    override suspend fun fetchValsaVexBalance(transferId: String): Either<Unit, ApiError> =
        valsaVexManager.fetchTransfer(transferId)

    /** The session token of the EBT calls, cached as fetchValsaVexBalance() keeps it. */
    suspend fun fetchSessionToken(): Either<String, ApiError> = fetchValsaVexBalance()

    /** The EBT card account of the landing screen. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchEbtCardAccount(isFirstLoad: Boolean): Either<EbtCardAccount, ApiError> = valsaVexManager.fetchAccount()

    suspend fun fetchPendingTransfer(): Either<EbtTransferRequestData?, ApiError> = valsaVexManager.fetchPendingTransfer()

    /** Completes the pending transfer [transferId] by reading it again (ValsaVexManager.fetchTransfer). */
    suspend fun transfer(transferId: String): Either<Unit, ApiError> = valsaVexManager.fetchTransfer(transferId)

    suspend fun disconnect(): Either<Unit, ApiError> = valsaVexManager.disconnect()

    suspend fun getPreferences(): ValsaVexPreferences = valsaVexLocalStorage.getPreferences()

    /** The user's EBT card account, or null when no card is connected. */
    suspend fun getCard(): Either<EbtCardAccount?, ApiError> = valsaVexManager.getCard()

    /** Connects the EBT card [cardNumber] (the coordinator's card entry). */
    suspend fun addCard(cardNumber: String): Either<EbtCardAccount, ApiError> = valsaVexManager.addCard(cardNumber)
}
