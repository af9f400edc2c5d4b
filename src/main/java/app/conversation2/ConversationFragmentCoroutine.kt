/*
 * Gathers the suspending steps a ConversationFragment runs, most of which hand off to the fragment
 * or wait on its coordinator and view model. launchWhenInitialized sets the order: it waits for
 * the fragment's initialization job, then up to two seconds for the coordinator, then watches the
 * coordinator's state. The lifecycle-bound collectors rerun their work each time the view
 * lifecycle re-enters their state.
 */
package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

/**
 * Suspending steps that [ConversationFragment] runs in its coroutines.
 */
class ConversationFragmentCoroutine (private val fragment: ConversationFragment) {

    suspend fun setupDependencies() {
        fragment.setupDependencies()
    }

    suspend fun collectConversationEventsWhenReady() {
        // Does nothing while the coordinator is still null, and otherwise hands the coordinator
        // its own view model.
        fragment.conversationScreenCoordinator?.let {
            val coordinator = it
            coordinator.collectConversationEvents(coordinator.conversationScreenViewModel)
        }
    }

    suspend fun collectEvents() {
        fragment.collectEvents()
    }

    suspend fun collectOnCreated() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, rerunning render each
        // time the view reaches CREATED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.render()
        }
    }

    suspend fun waitForCoordinator() {
        // Has no limit of its own, so callers bound it, as launchWhenInitialized does with
        // withTimeoutOrNull.
        while (fragment.conversationScreenCoordinator == null) {
            delay(10) // Poll until the coordinator has been created
        }
        // Once we reach here, the coordinator is initialized
    }

    suspend fun launchWhenInitialized() {
        // Returns at once when no initialization job is set.
        fragment.initializationJob?.join()

        // Wait at most two seconds for the coordinator to be created
        withTimeoutOrNull(2000) {
            waitForCoordinator()
        }

        // If the two seconds pass first, the coordinator is still null and nothing is launched.
        fragment.conversationScreenCoordinator?.let { coordinator ->
            coordinator.lifecycleScope.launch {
                // take(1) ends the collection at the first state with initialized data and
                // non-null items, and earlier states are skipped.
                coordinator.state
                    .filter { state ->
                        state.isDataInitialized == true &&
                        state.displayableItems != null
                    }
                    .take(1)
                    .collect { }
            }
        }
    }

    suspend fun collectOnIo() {
        withContext(Dispatchers.IO) {
            // A new instance on the same fragment runs the wait on the IO dispatcher, and it
            // returns once the launch is made, not when the state arrives.
            ConversationFragmentCoroutine(fragment).launchWhenInitialized()
        }
    }

    suspend fun collectEventsOnStart() {
        // With no view model this returns at once, and otherwise collect with no action suspends
        // while consuming the state until the flow completes or the coroutine is cancelled.
        fragment.conversationScreenViewModel?.let { viewModel ->
            viewModel.conversationScreenState.collect()
        }
    }

    suspend fun collectOnStarted() {
        // Each time the view reaches STARTED a fresh collection starts, and it is cancelled when
        // the view drops below STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ConversationFragmentCoroutine(fragment).collectEventsOnStart()
        }
    }
}
