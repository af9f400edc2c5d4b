package app.compose.screens

import androidx.lifecycle.SavedStateHandle
import app.contract.WalletAccountRepositoryContract
import app.model.UnknownError
import app.suspend.LocationRepository
import app.suspend.TabaPayRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypeInfo
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.networking.api.models.Either
import com.alleria.uberprocard.HostApplication
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Transfer out, the amount pad: an instant transfer to a debit card asks the server for its fee (the amount
 * in cents, at the selected location) and goes on with amount and fee, unless the fee is as much as the amount or
 * more (the insufficient-funds dialog with the fee); a refused fee lookup ends the pad with the server's message; a
 * bank transfer goes on at once, with no fee.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class MonetaryInputViewModelTest {
    private val feeCalls = ArrayList<List<Any?>>()
    private var fee: Any? = null

    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T

    private fun viewModel(type: TransferType): MonetaryInputViewModel {
        val types = TransferTypes(TransferTypeInfo(500000, "$5,000 a day", "1-3 days"), TransferTypeInfo(50000, "$500 a day", "Instant"))
        val input = MonetaryInputPadInput.ExternalTransfer(true, types, type, FundSourceValues())
        return MonetaryInputViewModel(
            proxy<LocationRepository> { name, _ -> if (name == "getPreferences") LocationPreferences(locationId = "101") else error(name) },
            proxy<WalletAccountRepositoryContract> { name, args -> check(name == "getTransferFee"); feeCalls += args.dropLast(1); fee },
            proxy<TabaPayRepository> { name, _ -> error(name) },
            SavedStateHandle(mapOf("input_key" to input)), Dispatchers.Unconfined,
        )
    }

    /** The effects the pad emits when Continue is pressed with [amount]. */
    private fun continueWith(type: TransferType, amount: Double): List<Any> = runBlocking {
        val vm = viewModel(type)
        val seen = ArrayList<Any>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.collect { seen += it } }
        vm.sendAction(CoreButtonUpdater(amount))
        repeat(3) { yield() }
        job.cancel()
        seen
    }

    @Test
    fun anInstantTransferGoesOnWithTheFeeForTheAmountInCents() {
        fee = Either.Success(150)
        assertEquals(listOf(DetailsAction(12.34, 150)), continueWith(TransferType.TRANSFER_DEBIT_INSTANT, 12.34))
        assertEquals(listOf(listOf<Any?>(1234, "101")), feeCalls)
    }

    @Test
    fun aFeeAsLargeAsTheAmountStopsTheTransfer() {
        fee = Either.Success(150)
        assertEquals(listOf(DisconnectAccountOutput("1.50")), continueWith(TransferType.TRANSFER_DEBIT_INSTANT, 1.5))
    }

    @Test
    fun aRefusedFeeLookupEndsThePadWithTheServersMessage() {
        fee = Either.Failure(UnknownError(IllegalStateException("refused"), 400, DialogContent.Error(message = StringOrResValue.StringValue("Card not eligible"))))
        assertEquals(
            listOf(CardActionState(StringOrResValue.StringValue("Card not eligible"))),
            continueWith(TransferType.TRANSFER_DEBIT_INSTANT, 20.0),
        )
    }

    @Test
    fun aBankTransferGoesOnWithNoFee() {
        assertEquals(listOf(DetailsAction(25.0, null)), continueWith(TransferType.TRANSFER_ACH, 25.0))
        assertEquals(emptyList<Any>(), feeCalls)
    }
}
