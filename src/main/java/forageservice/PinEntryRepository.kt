package forageservice

import app.model.Failure
import app.model.Success
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.networking.api.models.Either
import com.joinforage.forage.android.core.CapturePaymentParams
import com.joinforage.forage.android.core.CheckBalanceParams
import com.joinforage.forage.android.core.ForageApiResponse
import com.joinforage.forage.android.core.ForageError
import com.joinforage.forage.android.core.ForageSDK
import com.joinforage.forage.android.ui.ForagePINEditText
import org.json.JSONObject
import java.time.ZonedDateTime

/**
 * The EBT PIN calls, made through the Forage SDK with the PIN field the user typed into: a balance
 * check of the card and the capture of a transfer's payment. A failure carries the first
 * [ForageError] Forage reported.
 */
class PinEntryRepository(private val forage: ForageSDK = ForageSDK()) {

    /** Checks the balance of the card [cardId] of the account [accountRef]. */
    suspend fun checkBalance(pin: ForagePINEditText, accountRef: String, cardId: String): Either<BalanceCheckData, ForageError> {
        return when (val response = forage.checkBalance(CheckBalanceParams(pin, cardId))) {
            is ForageApiResponse.Success -> {
                // The body carries the balances as decimal strings, e.g. {"cash": "12.34", "snap": "0.00"}.
                val body = JSONObject(response.data)
                val cashInCents = Math.round(body.optString("cash", "0").toDouble() * 100).toInt()
                Success(BalanceCheckData(accountRef, cardId, cashInCents, ZonedDateTime.now()))
            }
            is ForageApiResponse.Failure -> Failure(response.errors.first())
        }
    }

    /** Captures the payment [paymentRef] of a transfer with the entered PIN. */
    suspend fun capturePayment(pin: ForagePINEditText, paymentRef: String): Either<Unit, ForageError> {
        return when (val response = forage.capturePayment(CapturePaymentParams(pin, paymentRef))) {
            is ForageApiResponse.Success -> Success(Unit)
            is ForageApiResponse.Failure -> Failure(response.errors.first())
        }
    }
}
