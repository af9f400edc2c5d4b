/*
 * Builds the auto-contribution editor's view model with a reflective SavingsManager proxy behind
 * the real SavingsContributionsRepository, plus an event tracker from the running application's
 * component. It drives the view model through updateStateHolder, saveAutoContribution and
 * handleAction. Each test sets answer before acting, then checks the API calls the repository made
 * and the events that were emitted. The recorded arguments show how the editor's state becomes the
 * API's fields: the frequency, the start date as text, and the day of the week or the day of the
 * month.
 */
package com.alleria.wallet.savings.impl.autocontributions

import androidx.lifecycle.SavedStateHandle
import app.di2.WalletComponent
import app.model.UnknownError
import app.preauth.SavingsContributionsRepository
import app.savings.ContributionFrequency
import app.savings.SavingsManager
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.UberProCardApplication
import com.alleria.wallet.savings.impl.R
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Savings goals, auto-contributions: saving a schedule creates one for a goal without any and updates the
 * goal's own otherwise, with the frequency the API stores (every other week = weekly, interval 2); an incomplete
 * schedule sends nothing; turning it off asks first and then deletes it; a refused call shows the server's dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AutoContributionsEditViewModelTest {
    /**
     * Each entry is a method name with its arguments in call order, minus each call's final
     * argument. Tests that expect no call check that the list stays empty.
     */
    private val calls = ArrayList<Pair<String, List<Any?>>>()
    /**
     * Every proxied call returns this unchanged, so within one test every method gets the same
     * answer.
     */
    private var answer: Any? = null

    private val friday = LocalDate.of(2027, 1, 8)
    /**
     * Serves as the stub's answer for the create path, and as the existing schedule where a goal
     * is given one: 1500 cents weekly from friday.
     */
    private val weekly = AutoContribution(friday.atStartOfDay(ZoneOffset.UTC), 1500, ContributionFrequency.WEEKLY, null, null)
    /**
     * Built without an auto-contribution, so saving takes the create ("schedule") path.
     */
    private val goal = SavingsGoal("goal-1", null, 50000, 1000, null)

    /** The savings API as the repository calls it: each call is recorded and answered with [answer]. */
    private val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SavingsManager::class.java)) { _, method, args ->
        calls += method.name to args.dropLast(1)
        answer
    } as SavingsManager

    private fun viewModel(goal: SavingsGoal): AutoContributionsEditViewModel {
        // The event tracker comes from the app's generated component, so the test needs the
        // application that Robolectric starts from the Config above.
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        return AutoContributionsEditViewModel(
            SavingsContributionsRepository(manager), graph.eventTrackerProvider.get(),
            SavedStateHandle(mapOf("input_key" to AutoContributionsInput(goal, false))), Dispatchers.Unconfined,
        )
    }

    /** The events [vm] emits while [block] runs. */
    private fun events(vm: AutoContributionsEditViewModel, block: suspend () -> Unit): List<Any> = runBlocking {
        val seen = ArrayList<Any>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.collect { seen += it } }
        block()
        repeat(3) { yield() }
        job.cancel()
        seen
    }

    @Test
    fun aGoalWithoutAScheduleGetsANewOneEveryOtherWeek() {
        val vm = viewModel(goal)
        answer = Either.Success(weekly)
        val seen = events(vm) {
            vm.updateStateHolder { (it as AutoContributionsStateHolder).copy(frequency = ContributionFrequency.BIWEEKLY, contributionStartDate = friday, contributionAmountInCents = 1500) }
            vm.saveAutoContribution()
        }
        // Every other week goes out as WEEKLY with interval 2. The start date is sent as ISO text
        // and its weekday as FRIDAY, with a null before the interval.
        assertEquals(listOf("schedule" to listOf("goal-1", 1500, "2027-01-08", "WEEKLY", "FRIDAY", null, 2)), calls)
        // The finished goal is the input goal with the stub's answer attached as its schedule.
        assertEquals(listOf(SendOutput(AutoContributionsOutput.Finish(goal.copy(autoContribution = weekly), R.string.wallet_savings_contributions_auto_success_created))), seen)
    }

    @Test
    fun aGoalsOwnScheduleIsUpdatedMonthly() {
        val monthly = weekly.copy(contributionFrequency = ContributionFrequency.MONTHLY)
        val vm = viewModel(goal.copy(autoContribution = monthly))
        answer = Either.Success(monthly)
        val seen = events(vm) { vm.saveAutoContribution() }
        // The state is not changed: the editor starts from the goal's own monthly schedule. A
        // monthly update sends no weekday, the day of the month (8, from January 8) and no
        // interval.
        assertEquals(listOf("update" to listOf("goal-1", 1500, "2027-01-08", "MONTHLY", null, 8, null)), calls)
        assertEquals(R.string.wallet_savings_contributions_auto_success_updated, ((seen.single() as SendOutput).output as AutoContributionsOutput.Finish).successToastRes)
    }

    @Test
    fun anIncompleteScheduleSendsNothing() {
        val vm = viewModel(goal)
        // An amount and a start date, but no frequency.
        val seen = events(vm) {
            // Without a frequency, saving stops before the repository, so no event and no API call
            // follow.
            vm.updateStateHolder { (it as AutoContributionsStateHolder).copy(contributionAmountInCents = 1500, contributionStartDate = friday) }
            vm.saveAutoContribution()
        }
        assertEquals(emptyList<Any>(), seen)
        assertEquals(emptyList<Any>(), calls)
    }

    @Test
    fun turningOffAsksFirstThenDeletesTheSchedule() {
        val vm = viewModel(goal.copy(autoContribution = weekly))
        answer = Either.Success(Unit)
        // Passing false only asks: the confirmation effect is emitted and nothing reaches the API.
        val asked = events(vm) { vm.handleAction(HandleTurnOffAutoContributionsClick(false)) }
        assertEquals(listOf(ShowTurnOffConfirmationEffect), asked)
        assertEquals(emptyList<Any>(), calls)
        val seen = events(vm) { vm.handleAction(HandleTurnOffAutoContributionsClick(true)) }
        assertEquals(listOf("delete" to listOf("goal-1")), calls)
        // The goal handed back is the input goal without its schedule.
        assertEquals(listOf(SendOutput(AutoContributionsOutput.Finish(goal, R.string.wallet_savings_contributions_auto_success_deleted))), seen)
    }

    @Test
    fun aRefusedSaveShowsTheServersDialog() {
        val vm = viewModel(goal.copy(autoContribution = weekly))
        val dialog = DialogContent.Error(errorCode = 400)
        answer = Either.Failure(UnknownError(IllegalStateException(), 400, dialog))
        val seen = events(vm) { vm.saveAutoContribution() }
        // A Failure that carries a dialog shows exactly that dialog. Here that happens on the
        // update path, since the goal already has a schedule.
        assertEquals(listOf(ShowErrorDialog(dialog)), seen)
    }
}
