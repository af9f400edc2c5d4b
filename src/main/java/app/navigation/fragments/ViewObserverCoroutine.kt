package app.navigation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.ActionSuspendLambda
import app.event.collector.StickyEventCollector

class ViewObserverCoroutine(private val fragment: Fragment) {

    suspend fun observeCheckBalance() {
        // Throws ClassCastException unless the fragment implements ViewEffectHandler; the smart
        // cast lets viewModel resolve.
        fragment as ViewEffectHandler
        fragment.viewModel.eventFlow.collect(StickyEventCollector(fragment, 2))
    }

    suspend fun observeLifecycle() {
        // Tied to the view lifecycle: the block runs while STARTED and is cancelled below it.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ActionSuspendLambda(fragment, null, 2)
        )
    }
}
