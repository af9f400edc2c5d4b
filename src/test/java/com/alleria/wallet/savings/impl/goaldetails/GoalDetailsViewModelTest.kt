/*
 * Builds the goal details view model with a reflective SavingsManager proxy behind the real
 * repository and an event tracker from the app's component. Each test calls handleSetGoal or
 * onPrimaryGoalConfirmed and checks the API calls made, the events emitted, and that the loading
 * overlay is off afterwards. answer is replaced per test, so the call returns a success, returns a
 * failure that carries a dialog, or throws.
 */
package com.alleria.wallet.savings.impl.goaldetails

import androidx.lifecycle.SavedStateHandle
import app.di2.WalletComponent
import app.model.UnknownError
import app.preauth.SavingsContributionsRepository
import app.savings.SavingsManager
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.UberProCardApplication
import com.alleria.wallet.savings.impl.R
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Savings goals, goal amount and date: an existing goal's new target is set on that goal by id and the
 * screen finishes with "goal updated"; removing the target saves the goal without one (no id, no message); a
 * refused or failed call shows its dialog and takes the loading overlay away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class GoalDetailsViewModelTest {
    private val calls = ArrayList<Pair<String, List<Any?>>>()
    /**
     * A function rather than a value, so a test can make the proxied call throw instead of
     * returning.
     */
    private var answer: () -> Any? = { null }

    private val date = LocalDate.of(2027, 6, 30)
    private val goal = SavingsGoal("goal-1", null, 50000, 1000, null)

    /** The savings API as the repository calls it: each call is recorded and answered by [answer]. */
    private val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SavingsManager::class.java)) { _, method, args ->
        calls += method.name to args.dropLast(1)
        // An exception thrown here reaches the repository from the API call itself, which is the
        // case the generic-error test covers.
        answer()
    } as SavingsManager

    /**
     * The goal may be null. The other two input flags are false in every test here.
     */
    private fun viewModel(goal: SavingsGoal?): GoalDetailsViewModel {
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        return GoalDetailsViewModel(
            SavingsContributionsRepository(manager), graph.eventTrackerProvider.get(),
            SavedStateHandle(mapOf("input_key" to GoalDetailsInput(false, goal, false))), Dispatchers.Unconfined,
        )
    }

    /** The events [vm] emits while [block] runs. */
    private fun events(vm: GoalDetailsViewModel, block: suspend () -> Unit): List<Any> = runBlocking {
        val seen = ArrayList<Any>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.collect { seen += it } }
        block()
        repeat(3) { yield() }
        job.cancel()
        seen
    }

    /**
     * This casts the state, so it fails if the view model holds a state of any other type.
     */
    private fun overlay(vm: GoalDetailsViewModel) = (vm.viewState.value as GoalDetailsViewState).showLoadingOverlay

    @Test
    fun anExistingGoalsNewTargetIsSetOnThatGoal() {
        val updated = goal.copy(goalAmountInCents = 80000, goalDate = date)
        answer = { Either.Success(updated) }
        val vm = viewModel(goal)
        val seen = events(vm) { vm.handleSetGoal(HandleSetGoalClick(80000, date)) }
        // The date comes before the amount in the API call, the reverse of the click's order
        // (80000, then the date).
        assertEquals(listOf("setGoalDeadline" to listOf("goal-1", date, 80000)), calls)
        // The screen closes with the goal the stub returned, not with the one it was given.
        assertEquals(listOf(Close(GoalDetailsOutput.Finish(updated, R.string.frag_savings_goal_details_goal_updated))), seen)
        assertFalse(overlay(vm))
    }

    @Test
    fun removingTheTargetSavesTheGoalWithoutOne() {
        val cleared = goal.copy(goalAmountInCents = null)
        answer = { Either.Success(cleared) }
        val vm = viewModel(goal)
        val seen = events(vm) { vm.onPrimaryGoalConfirmed() }
        assertEquals(listOf("setDefaultDeadline" to listOf(null, null)), calls)
        assertEquals(listOf(Close(GoalDetailsOutput.Finish(cleared, null))), seen)
    }

    @Test
    fun aRefusedTargetShowsTheServersDialog() {
        val dialog = DialogContent.Error(errorCode = 422)
        answer = { Either.Failure(UnknownError(IllegalStateException(), 422, dialog)) }
        val vm = viewModel(goal)
        val seen = events(vm) { vm.handleSetGoal(HandleSetGoalClick(80000, date)) }
        assertEquals(listOf(ShowErrorDialog(dialog)), seen)
        // The overlay must be off after a refusal as well as after a success.
        assertFalse(overlay(vm))
    }

    @Test
    fun aFailedCallShowsTheGenericError() {
        answer = { throw IllegalStateException("no network") }
        val vm = viewModel(goal)
        val seen = events(vm) { vm.handleSetGoal(HandleSetGoalClick(80000, date)) }
        // A thrown exception carries no dialog of its own, and what is shown is a plain error
        // dialog with code 905.
        assertEquals(listOf(ShowErrorDialog(DialogContent.Error(errorCode = 905))), seen)
        assertFalse(overlay(vm))
    }
}
