package app.rewards2

import app.coordinator.StateHolder
import app.coordinator.ViewState

/** Replaces the view state with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : ViewState> RewardsListViewModel.updateViewState(
    crossinline transform: T.() -> T
) = updateViewState { (it as T).transform() }

/** Replaces the state holder with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : StateHolder> RewardsListViewModel.updateStateHolder(
    crossinline transform: T.() -> T
) = updateStateHolder { (it as T).transform() }
