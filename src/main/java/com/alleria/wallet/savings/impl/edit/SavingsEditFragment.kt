/*
 * Hosts the edit screen in a Hilt fragment. The view state is kept in a MutableStateFlow seeded
 * from the input goal, collected in Compose and passed to SavingsEditContent, and outputs go
 * through sendOutput. Each time the view starts, the state is checked against the input goal
 * again.
 */
package com.alleria.wallet.savings.impl.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SavingsEditFragment :
    Hilt_SavingsEditFragment<SavingsEditInput, SavingsEditOutput>(SAVINGS_EDIT_KEY) {

    /**
     * Lazy, so input is read on first access rather than at construction.
     */
    val viewState by lazy { MutableStateFlow(SavingsEditViewState(savingsGoal = input.savingsGoal)) }

    @Composable
    override fun ScreenContent() {
        val viewState by this.viewState.collectAsState()

        SavingsEditContent(eventTracker, viewState, ::sendOutput)
    }

    /**
     * A system back press acts the same as the close button.
     */
    override fun onSystemBackClick() = sendOutput(SavingsEditOutput.CloseClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // This block runs each time the view reaches STARTED, so a changed input goal is
            // picked up on return.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Refresh the screen when the input goal differs from the one shown
                if (viewState.value.savingsGoal != input.savingsGoal) {
                    // The new state reaches ScreenContent through collectAsState and redraws the
                    // content.
                    viewState.emit(SavingsEditViewState(savingsGoal = input.savingsGoal))
                }
            }
        }
    }

    companion object {
        const val SAVINGS_EDIT_KEY = "savings_edit_key"
    }
}
