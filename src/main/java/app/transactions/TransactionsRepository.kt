package app.transactions

import app.model.ApiError
import app.suspend.WalletAccountRepository
import com.alleria.models.api.wallet.Transaction
import com.alleria.networking.api.models.Either

/**
 * The card account's transaction pages, read through the wallet account repository (the
 * transaction list and grouped-deposit screens share it).
 */
class TransactionsRepository(
    private val walletAccountRepository: WalletAccountRepository
) {
    /** A page of [limit] transactions in [status] (PENDING, COMPLETION), starting at [offset]. */
    suspend fun getTransactions(limit: Int, offset: Int, status: String): Either<List<Transaction>, ApiError> =
        walletAccountRepository.getTransactions(limit, offset, status)
}
