package app.flow.continuation

import app.ebt.session.ValsaVexSessionToken
import app.model.ApiError
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.networking.api.models.Either

/**
 * The ValsaVex (EBT) calls of PreAuthValsaVexHandler: the session token, a transfer and a fresh read
 * of a transfer, the card account (ValsaVexManagerImpl hands them on to the ValsaVex service).
 */
interface ValsaVexManager {
    suspend fun fetchSessionToken(): Either<ValsaVexSessionToken, ApiError>

    /**
     * Requests a transfer of [amountInCents] from the EBT card to the wallet; [correlationId] is
     * kept by the caller, so a repeated submit sends the same id (ValsaVexTransferConfirmationViewModel).
     */
    suspend fun transfer(amountInCents: Int, correlationId: String): Either<EbtTransferRequestData, ApiError>

    /** Reads the transfer [transferId] again, so that its state and the card balance are current. */
    suspend fun fetchTransfer(transferId: String): Either<Unit, ApiError>

    /** The user's EBT card account (the landing screen's account and LandingLoadContinuation). */
    suspend fun fetchAccount(): Either<EbtCardAccount, ApiError>

    /** The transfer still pending on the card, or null when there is none. */
    suspend fun fetchPendingTransfer(): Either<EbtTransferRequestData?, ApiError>

    /** Disconnects the EBT card from the wallet. */
    suspend fun disconnect(): Either<Unit, ApiError>

    /** The user's EBT card account, or null when no card is connected (the wallet's and connected accounts' read). */
    suspend fun getCard(): Either<EbtCardAccount?, ApiError>

    /** Connects the EBT card [cardNumber] (the card entry screen's number); the new card account. */
    suspend fun addCard(cardNumber: String): Either<EbtCardAccount, ApiError>
}
