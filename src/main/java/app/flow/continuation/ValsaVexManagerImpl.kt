package app.flow.continuation

import app.ebt.session.ValsaVexSessionToken
import app.model.ApiError
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.valsavex.model.AddEbtCardRequest
import com.alleria.networking.impl.manager.valsavex.model.InitiateValsaVexTransferRequest

/**
 * The app's [ValsaVexManager]: each EBT call handed on to the ValsaVex service ([ValsaVexApi]), its
 * response turned into the app's model (the response classes' own conversions); failures pass through.
 */
internal class ValsaVexManagerImpl(private val valsaVexService: ValsaVexApi) : ValsaVexManager {

    override suspend fun fetchSessionToken(): Either<ValsaVexSessionToken, ApiError> =
        valsaVexService.fetchSessionToken().map { ValsaVexSessionToken(it.token, it.expirationDate) }

    override suspend fun transfer(amountInCents: Int, correlationId: String): Either<EbtTransferRequestData, ApiError> =
        valsaVexService.transfer(InitiateValsaVexTransferRequest(correlationId, amountInCents)).map { it.toTransferRequestData() }

    override suspend fun fetchTransfer(transferId: String): Either<Unit, ApiError> =
        valsaVexService.fetchTransfer(transferId).map { }

    /** The landing's account: a card is connected there, so none is an unexpected state (an exception). */
    override suspend fun fetchAccount(): Either<EbtCardAccount, ApiError> =
        getCard().map { checkNotNull(it) { "No EBT card is connected" } }

    override suspend fun getCard(): Either<EbtCardAccount?, ApiError> =
        valsaVexService.fetchAccount().map { it?.toEbtCardAccount() }

    override suspend fun fetchPendingTransfer(): Either<EbtTransferRequestData?, ApiError> =
        valsaVexService.fetchPendingTransfer().map { it?.toTransferRequestData() }

    override suspend fun disconnect(): Either<Unit, ApiError> = valsaVexService.disconnect()

    override suspend fun addCard(cardNumber: String): Either<EbtCardAccount, ApiError> =
        valsaVexService.addCard(AddEbtCardRequest(cardNumber)).map { it.toEbtCardAccount() }
}
