package app.wallet.util

import app.model.ApiError
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.networking.api.models.Either

/** Where WalletSyncHelper.loadCashFlow reads the wallet's cash flow from (its first field). */
interface CashFlowDataSource {
    suspend fun getCashFlow(pullFirstDate: String): Either<CashFlow, ApiError>
}
