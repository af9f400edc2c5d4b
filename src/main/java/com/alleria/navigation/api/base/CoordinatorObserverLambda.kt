package com.alleria.navigation.api.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the flow completes, so later code in the same coroutine does not run before that.
 */
suspend fun CoordinatorFragment<*, *, *>.collectOnboarding() =
    viewModel.onboardingState.collect(onboardingObserver)

suspend fun CoordinatorFragment<*, *, *>.collectCheckBalance() =
    viewModel.checkBalanceEvents.collect(checkBalanceObserver)

/**
 * The action restarts each time the lifecycle reaches STARTED and is cancelled when it drops
 * below; the call returns only on destroy.
 */
suspend inline fun CoordinatorFragment<*, *, *>.collectStarted(
    noinline action: suspend CoroutineScope.() -> Unit
) = repeatOnLifecycle(Lifecycle.State.STARTED, action)
