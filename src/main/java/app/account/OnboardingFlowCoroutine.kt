/*
 * Provides three suspend bodies: a terms check that shows terms to a logged-in, eligible user and
 * reports failures; a rewards search that refetches and rebuilds list items; and a loop that
 * combines the latest value of many flows through one channel, calling the transform once every
 * flow has emitted.
 */
package app.account

import android.app.Activity
import app.config.AppFlavor
import app.ui3.ErrorReporter
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.parcel6.OfferCategory
import app.rewards2.RewardsListViewModel
import app.rewards2.ShowErrorDialog
import search.SearchValue as SearchInput
import app.rewards2.RewardsListViewState
import app.rewards2.updateViewState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import app.logging.logException
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * Coroutine bodies shared by the onboarding terms check, the rewards search and flow combining.
 */
object OnboardingFlowCoroutine {

  // Marks slots whose flow has not emitted yet.
  private val Absent = Any()

  /** Variant 0: shows the terms screen when the user is logged in and eligible. */
  suspend fun showTerms(
    launcher: OnboardingFlowLauncher,
    activity: Activity
  ) {
    if (!launcher.authHandler.isLoggedIn()) return
    val isUber = launcher.appConfiguration.flavor == AppFlavor.UberProCard
    // The UberProCard flavor never shows terms, and neither does an ineligible user.
    if (isUber || !launcher.isEligible) return

    val requestLogger: BranchLogger by LoggerTagDelegate()
    try {
      when (val result = launcher.termsRepository.fetchShowTerms()) {
        is Either.Success -> {
          val terms = result.value
          if (terms.isEmpty()) return
          // Navigation switches to the fallback dispatcher.
          withContext(launcher.fallbackScope) {
            launcher.onboardingBaseNavigator.showTerms(activity, terms)
          }
        }

        is Either.Failure -> {
          // Failures go to both a call-local logger and the launcher's logger.
          ErrorReporter.reportError(requestLogger, result.value)
          ErrorReporter.reportError(launcher.logger, result.value)
        }
      }
    } catch (e: Exception) {
      // Unexpected failures are reported as an unknown error with code 905.
      val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
      requestLogger.logException(e)
      ErrorReporter.reportError(launcher.logger, error)
      Either.failure(error)
    }
  }

  /** Variant 1: applies the search and reloads the rewards list. */
  suspend fun applySearch(
    vm: RewardsListViewModel,
    holder: RewardsListStateHolder,
    searchValue: SearchInput
  ) {
    val location = holder.userLocation
    val mode = holder.offerCategory
    when (val result = vm.fetchByMode(location, mode, 0, searchValue.query)) {
      is Either.Success -> {
        val rewards = result.value
        vm.updateStateHolder { vm.withRewards(it, rewards) }
        // Items use the holder re-read after the update, so they include the new rewards.
        val updatedHolder = vm.currentStateHolder()
        vm.updateViewState<RewardsListViewState> {
          copy(items = vm.buildItems(updatedHolder, searchValue.query))
        }
        Either.success(Unit)
      }

      is Either.Failure -> {
        val error = result.value
        vm.updateViewState<RewardsListViewState> {
          copy(items = vm.buildItems(holder, ""))
        }
        val category = holder.offerCategory
        // Only in-store and exclusive categories show an error dialog; other categories fail
        // without one.
        if (category == OfferCategory.INSTORE || category == OfferCategory.EXCLUSIVE) {
          vm.sendEffect(ShowErrorDialog(error.dialogContent))
        }
        Either.failure(Unit)
      }
    }
  }

  /** Variant 2: collects every flow and hands the latest values to the transform once each has emitted. */
  suspend fun runAll(
    scope: CoroutineScope,
    actions: Array<Flow<Any?>>,
    block: () -> Array<Any?>?,
    transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    collector: FlowCollector<Any?>
  ) {
    val n = actions.size
    // With no flows, nothing is collected and the transform never runs.
    if (n == 0) return
    val out = arrayOfNulls<Any>(n)
    // Absent marks unfilled slots, so each flow's first emission is counted.
    out.fill(Absent)
    val channel = Channel<IndexedValue<Any?>>(n)
    val remaining = AtomicInteger(n)

    for (i in 0 until n) {
      scope.launch {
        try {
          actions[i].collect { value -> channel.send(IndexedValue(i, value)) }
        } finally {
          // The last collector to finish, normally or by failure, closes the channel, which ends
          // the loop at receiveCatching.
          if (remaining.decrementAndGet() == 0) channel.close()
        }
      }
    }
    // chunk holds, per flow, the round it last delivered in; epoch wraps as a byte.
    val chunk = ByteArray(n)
    var pending = n
    var epoch: Byte = 0
    while (true) {
      epoch = (epoch + 1).toByte()
      var element = channel.receiveCatching().getOrNull() ?: return
      // Drain what is already buffered, stopping when a flow repeats within this round.
      while (true) {
        val index = element.index
        val previous = out[index]
        out[index] = element.value
        if (previous === Absent) pending--
        if (chunk[index] == epoch) break
        chunk[index] = epoch
        // Only values already buffered are drained; an empty channel ends the round without
        // suspending.
        element = channel.tryReceive().getOrNull() ?: break
      }
      // Example with n = 2, where A0, A1 and then B0 arrive: round 1 stores A0, then A1 repeats
      // flow 0 and ends the round before B0 with pending at 1, so nothing is emitted; round 2
      // stores B0, pending reaches 0 and the transform gets [A1, B0].
      if (pending == 0) {
        // When block returns null, the shared out array is passed, and it keeps changing in later
        // rounds.
        val data = block.invoke()
        if (data == null) {
          transform(collector, out)
        } else {
          out.copyInto(data)
          transform(collector, data)
        }
      }
    }
  }
}
