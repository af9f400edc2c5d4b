package wallet.card

import app.suspend.WalletAccountRepository
import app.model.UnknownError
import app.model.Failure
import app.model.Success
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.androidextensions.api.util.DialogContent
import java.time.LocalDate
import java.time.format.DateTimeFormatter

public class CardArrivalDateProvider(
    private val walletAccountRepository: WalletAccountRepository,
) {
    /**
     * Returns null when the account fetch fails, when no card is both primary and unactivated, or
     * when that card has no last-modified time.
     */
    public suspend fun estimateArrivalDate(account: CardAccount): String? {
        val logger: BranchLogger by LoggerTagDelegate()
        val walletAccountResponse = try {
            val walletAcctReq = walletAccountRepository.fetchWalletAccount()
            walletAcctReq.onError {
                ErrorReporter.reportError(logger, it)
            }

        } catch (exception: Exception) {
            logger.e(exception)
            // Exceptions become the same Failure shape as reported errors, with code 905, so the
            // branch below treats both alike.
            Failure(
                UnknownError(
                    exception,
                    905,
                    DialogContent.Error(errorCode = 905)
                )
            )
        }
        return if (walletAccountResponse is Success) {
            val estimatedArrivalWorkingDays =
                walletAccountResponse.value.initial.shipping.estimatedWorkingDaysUntilArrival
            val unactivatedCard: Card? =
                account.cards.firstOrNull { it.state == CardState.UNACTIVATED && it.primary }
            val cardLastModifiedTime: LocalDate? =
                unactivatedCard?.lastModifiedTime?.toLocalDate()
            // plusDays counts calendar days, so a Monday plus 5 gives a Saturday. The pattern uses
            // the default locale for day and month names.
            val estimatedArrivalDate =
                cardLastModifiedTime?.plusDays(estimatedArrivalWorkingDays.toLong())?.format(
                    DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
                )

            estimatedArrivalDate
        } else {
            null
        }
    }
}
