/*
 * Builds the goal details screen as a composable lambda from a view state and an action callback.
 * The amount and date are copied into local state holders that the form fills and the continue
 * button reads. All user intents leave only through onAction.
 */
package com.alleria.wallet.savings.impl.goaldetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import components.ScrollableContent
import components.TopBar
import extensions.optionalAction
import overlays.LoadingOverlay

/**
 * Content of the goal details screen: top bar, goal inputs, continue button and loading overlay.
 */
internal fun GoalDetailsScreenLambda(
    state: GoalDetailsViewState,
    onAction: (GoalDetailsActions) -> Unit
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().imePadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(2131886993),
                onBackClick = state.showBack.optionalAction { onAction(GoalDetailsActions.BackClicked) },
                onCloseClick = { onAction(GoalDetailsActions.CloseClicked) }
            )
            // The holder is re-created whenever goalAmountInCents changes in the state, so a new
            // amount from the view state replaces any value held locally.
            val goalAmount = remember(state.goalAmountInCents) { mutableStateOf(state.goalAmountInCents) }
            val goalDate = remember(state.goalDate) { mutableStateOf(state.goalDate) }
            // weight(1f) gives the form the leftover height, which keeps the button at the bottom.
            ScrollableContent(modifier = Modifier.weight(1f)) {
                GoalDetailsForm(goalAmount, goalDate, state, onAction)
            }
            // This is recomputed on each change of the held amount. A null amount disables the
            // button, but an amount of 0 still enables it.
            val continueEnabled = remember(goalAmount.value) { mutableStateOf(goalAmount.value != null) }
            // Button label depends on onboarding mode and whether an amount was entered
            val continueText = remember(goalAmount.value) {
                mutableIntStateOf(
                    if (state.forOnboarding) {
                        if (goalAmount.value != null) 2131887769 else 2131886852
                    } else {
                        2131887949
                    }
                )
            }
            // The click reads the held amount and date at that moment, so ContinueClicked carries
            // their latest values, and the date may still be null.
            PrimaryButton(
                text = stringResource(continueText.intValue),
                onClick = { onAction(GoalDetailsActions.ContinueClicked(goalAmount.value, goalDate.value)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding(),
                enabled = continueEnabled.value
            )
        }
        // It is placed after the Column inside the Box, so when visible it draws on top of the
        // screen content.
        LoadingOverlay(isVisible = state.showLoadingOverlay)
    }
}
