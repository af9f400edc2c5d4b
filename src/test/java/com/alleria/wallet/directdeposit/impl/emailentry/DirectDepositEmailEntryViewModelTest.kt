/*
 * Exercises the payroll e-mail screen's view model directly, with no server: each test sets what
 * the location and wallet account repositories answer, then calls submit, which builds the view
 * model and sends one Continue click. Both repositories are java.lang.reflect.Proxy instances that
 * dispatch on the called method's name. Form submissions are recorded as their first four
 * arguments, and view effects are collected from eventFlow. The tests read those lists right after
 * submit returns, because the view model and the collector both run on Dispatchers.Unconfined.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import account.model.LatestDirectDepositForm
import androidx.lifecycle.SavedStateHandle
import app.coordinator.ViewEffect
import app.di2.WalletComponent
import app.model.ApiError
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.UberProCardApplication
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Direct deposit, e-mail path: Continue on the payroll e-mail screen first looks up the form last sent for
 * the workplace; only a recent form for the same share of pay that already went to the same address stops the
 * submission with the already-sent dialog. A failed lookup doesn't block, a failed submission shows its error, the
 * no-location flow sends no workplace, and an address that is no e-mail address sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class DirectDepositEmailEntryViewModelTest {
    /**
     * Unconfined, so the collector launched in submit starts collecting at once, before the click
     * is handled.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<ViewEffect>()
    /**
     * One entry per submitDirectDepositForm call; the assertions read each entry as percent,
     * amount, workplace id and address.
     */
    private val submitted = mutableListOf<List<Any?>>()
    private val serverError = object : ApiError {
        override val responseCode = 500
        override val dialogContent = DialogContent.Error(errorCode = 500)
    }
    /**
     * A failed lookup by default, so tests that leave this alone take the failed-lookup path.
     */
    private var latestForm: Either<LatestDirectDepositForm, ApiError> = Either.Failure(serverError)
    private var submitAnswer: Either<String?, ApiError> = Either.Success("payroll@harbor.example")

    /**
     * Cancels the eventFlow collector so it ends with the test.
     */
    @After fun stop() { scope.cancel() }

    @Test
    fun aRecentFormForTheSameShareAlreadySentToTheSameAddressAsksFirst() {
        // Two days old, sent to the same address, for the same 100 percent as the screen's input.
        latestForm = Either.Success(LatestDirectDepositForm("payroll@harbor.example", recently(), null, 100))
        submit("payroll@harbor.example")

        assertTrue(submitted.isEmpty())
        assertTrue(events.toString(), events.single() is DialogEffect)
    }

    @Test
    fun aRecentFormThatWentToAnotherAddressIsNoRepeat() {
        latestForm = Either.Success(LatestDirectDepositForm("old@harbor.example", recently(), null, 100))
        submit("payroll@harbor.example")

        // 100 and null come from the input's percent and amount, and "101" from the location
        // proxy's workplace.
        assertEquals(listOf(listOf(100, null, "101", "payroll@harbor.example")), submitted)
        assertEquals(listOf(OutputEffect(DirectDepositEmailEntryOutput.FileSubmitted("payroll@harbor.example"))), events)
    }

    @Test
    fun aFailedLookupStillSubmitsAndAFailedSubmissionShowsItsError() {
        submitAnswer = Either.Failure(serverError)
        submit("payroll@harbor.example")

        // The lookup still fails by default, yet exactly one submission is attempted.
        assertEquals(1, submitted.size)
        assertEquals(listOf(ShowErrorDialog(serverError.dialogContent)), events)
    }

    @Test
    fun theNoLocationFlowSubmitsWithoutLookupOrWorkplace() {
        latestForm = Either.Success(LatestDirectDepositForm("payroll@harbor.example", recently(), null, 100))
        // Even a matching recent form doesn't stop this flow, and the workplace id stays null.
        submit("payroll@harbor.example", noLocation = true)

        assertEquals(listOf(listOf(100, null, null, "payroll@harbor.example")), submitted)
    }

    @Test
    fun anAddressThatIsNoEmailSendsNothing() {
        submit("payroll at harbor", noLocation = true)

        assertTrue(submitted.isEmpty())
        // Not even an error dialog is emitted.
        assertTrue(events.isEmpty())
    }

    @Test
    fun anAddressThatIsNoEmailLeavesTheScreenWithoutItsSpinner() {
        val viewModel = submit("payroll at harbor", noLocation = true)

        // The loading flag must be cleared even though nothing was sent.
        assertFalse((viewModel.viewState.value as DirectDepositEmailEntryViewState).isLoading)
    }

    /** Builds the screen's view model (as the graph does, with the repositories answering here) and taps Continue. */
    private fun submit(email: String, noLocation: Boolean = false): DirectDepositEmailEntryViewModel {
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        // depositPercent 100 here is the share that the repeat check compares with the latest
        // form's.
        val input = DirectDepositEmailEntryInput(depositAmount = null, depositPercent = 100, isNoLocationFlow = noLocation, subtitleStringRes = 0)
        // getLocation answers with workplace "101", and any other repository method answers null.
        val viewModel = DirectDepositEmailEntryViewModel(
            answering(LocationRepository::class.java) { name, _ ->
                if (name == "getLocation") Location("101", "Harbor Depot", "", "1 Harbor Way", "NONE", false, "7") else null
            },
            answering(WalletAccountRepository::class.java) { name, args ->
                when (name) {
                    "getLatestDirectDepositForm" -> latestForm
                    "submitDirectDepositForm" -> submitAnswer.also { submitted += args.take(4) }
                    else -> null
                }
            },
            graph.createEventTracker(),
            Dispatchers.Unconfined,
            SavedStateHandle(mapOf("input_key" to input)),
        )
        // Launched before handleAction so that no effect emitted by the click is missed.
        scope.launch { viewModel.eventFlow.collect { events += it } }
        viewModel.handleAction(HandleSubmitClick(email))
        return viewModel
    }

    /**
     * An ISO-8601 instant two days before now, used as the latest form's sent time.
     */
    private fun recently() = Instant.now().minus(2, ChronoUnit.DAYS).toString()

    /**
     * Routes every interface call to answer with the method's name and its arguments (an empty
     * list when there are none); take(4) in submit keeps only the leading arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args?.toList().orEmpty()) } as T
}
