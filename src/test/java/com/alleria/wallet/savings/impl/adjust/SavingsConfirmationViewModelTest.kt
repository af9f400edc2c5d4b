/*
 * Builds the cash out confirmation view model directly, with the savings API and the wallet
 * account repository replaced by reflective proxies. Each proxy logs its method names into calls
 * and returns a fixed value, and the test collects the view model's events while submitAdjustment
 * runs. Dispatchers.Unconfined runs the view model's work on the calling thread, so the calls and
 * events are in place by the time events returns.
 */
package com.alleria.wallet.savings.impl.adjust

import androidx.lifecycle.SavedStateHandle
import app.contract.WalletAccountRepositoryContract
import app.model.UnknownError
import app.preauth.SavingsContributionsRepository
import app.savings.SavingsManager
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.SavingsGoal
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
 * Savings goals, cash out: a refused cash out shows the server's dialog over the loader, and the dialog's
 * button brings the amount back to confirm again; a cash out done while the wallet account can't be read still
 * finishes, with the amount confirmed and no account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SavingsConfirmationViewModelTest {
    /**
     * Both proxies share this list, so its order shows that the wallet account is read only after
     * cashOut, and not at all when cashOut fails.
     */
    private val calls = ArrayList<String>()
    private val goal = SavingsGoal("goal-1", null, 50000, 7000, null)
    private val refused = DialogContent.Error(errorCode = 422)

    /** A [T] whose calls are recorded by name and answered by [answer]. */
    private inline fun <reified T> recording(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // The lambdas passed in viewModel ignore the name, so every method of one proxy
            // returns the same value.
            answer(method.name)
        } as T

    private fun viewModel(savings: Any?, account: Any?) = SavingsConfirmationViewModel(
        SavedStateHandle(mapOf("input_key" to SavingsConfirmationInput.CashOut(3000, "goal-1"))),
        Dispatchers.Unconfined,
        SavingsContributionsRepository(recording<SavingsManager> { savings }),
        recording<WalletAccountRepositoryContract> { account },
    )

    /** The events [vm] emits while [block] runs. */
    private fun events(vm: SavingsConfirmationViewModel, block: suspend () -> Unit): List<Any> = runBlocking {
        val seen = ArrayList<Any>()
        // UNDISPATCHED starts collecting before block runs, so no event emitted during
        // submitAdjustment is missed. The yields give queued emissions a turn. The collector is
        // cancelled because runBlocking waits for its child jobs before returning.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.collect { seen += it } }
        block()
        repeat(3) { yield() }
        job.cancel()
        seen
    }

    @Test
    fun aRefusedCashOutShowsTheDialogAndItsButtonBringsTheAmountBack() {
        val vm = viewModel(Either.Failure(UnknownError(IllegalStateException(), 422, refused)), null)
        val seen = events(vm) { vm.submitAdjustment() }
        assertEquals(listOf("cashOut"), calls)
        assertEquals(listOf(ShowErrorDialog(refused)), seen)
        // After a refusal, the state is left on the loader under the dialog until the dialog's
        // action comes in.
        assertEquals(AdjustLoadingContent, vm.viewState.value)

        vm.handleAction(DialogActionClicked)
        // The dialog's button turns the loader back into the amount screen, built from the same
        // CashOut input's message and its 3000 cents.
        assertEquals(AdjustContent(SavingsConfirmationInput.CashOut(3000, "goal-1").message, 3000), vm.viewState.value)
    }

    @Test
    fun aCashOutFinishesEvenWhenTheWalletAccountCantBeRead() {
        val after = goal.copy(availableBalanceInCents = 4000)
        val vm = viewModel(Either.Success(after), Either.Failure(UnknownError(IllegalStateException(), 500, refused)))
        val seen = events(vm) { vm.submitAdjustment() }
        assertEquals(listOf("cashOut", "fetchWalletAccount"), calls)
        // The goal the stub returned passes unchanged into Continue. The failed account read
        // leaves the account null rather than failing the cash out.
        assertEquals(listOf(SendOutput(SavingsConfirmationOutput.Continue(3000, after, null))), seen)
    }
}
