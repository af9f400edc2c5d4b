package wallet.card

import app.suspend.WalletAccountRepository
import app.model.UnknownError
import app.model.Failure
import com.alleria.networking.api.models.Either
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import app.ui3.ErrorReporter
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.androidextensions.api.util.DialogContent
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

public class CardArrivalDateProvider(
    private val walletAccountRepository: WalletAccountRepository,
) {
    /**
     * Returns null when the shipping-info fetch fails, when no card is physical and unactivated, or
     * when that card has no created time.
     */
    public suspend fun estimateArrivalDate(account: CardAccount): String? {
        val logger: BranchLogger by LoggerTagDelegate()
        val shippingInfoResponse = try {
            val shippingInfoReq = walletAccountRepository.getShippingInfo()
            if (shippingInfoReq is Either.Failure) {
                ErrorReporter.reportError(logger, shippingInfoReq.value)
            }
            shippingInfoReq
        } catch (exception: Exception) {
            ErrorReporter.reportError(logger, exception)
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
        return if (shippingInfoResponse is Either.Success) {
            // The latest business day of the first-card shipping range.
            val estimatedArrivalWorkingDays =
                shippingInfoResponse.value.initial.shippingTimeBusinessDayRange.end
            val unactivatedCard: Card? =
                account.cards.firstOrNull { it.state == CardState.UNACTIVATED && it.isPhysical }
            val cardCreatedDate: LocalDate? =
                unactivatedCard?.createdTime?.toLocalDate()
            // Weekend days are skipped when counting, so a Monday plus 5 gives the next Monday. The
            // pattern uses the default locale for day and month names.
            val estimatedArrivalDate =
                cardCreatedDate?.plusBusinessDays(estimatedArrivalWorkingDays.toLong())?.format(
                    DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
                )

            estimatedArrivalDate
        } else {
            null
        }
    }

    private fun LocalDate.plusBusinessDays(days: Long): LocalDate {
        var date = this
        var remaining = days
        while (remaining > 0) {
            date = date.plusDays(1)
            if (date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY) {
                remaining--
            }
        }
        return date
    }
}
