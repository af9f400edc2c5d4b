package app.location

import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.rewards.impl.map.RewardsMapStateHolder

/** A map marker of an in-store offer, under the name the rewards map view model uses. */
typealias RewardsMapItem = OfferMapItem

/** The user's location permission was just granted: the map asks for a location fix. */
data object LocationGranted : LocationAction

/** The map's location button was tapped. */
data object LocationAccessTapped : LocationAction

/** The screen's input, as the rewards map was opened with it. */
internal fun RewardsMapViewModel.getInput(): RewardsMapInput = input as RewardsMapInput

/** The state holder, as the rewards map built it. */
internal suspend fun RewardsMapViewModel.stateHolder(): RewardsMapStateHolder =
    getStateHolder() as RewardsMapStateHolder

/** The logger the [delegate] gives this view model (tagged with its class name). */
internal fun RewardsMapViewModel.tagOf(delegate: LoggerTagDelegate): Logger2 =
    delegate.getValue(this, RewardsMapViewModel::logger)

/** Replaces the view state with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : ViewState> RewardsMapViewModel.updateViewState(
    crossinline transform: T.() -> T
) = updateViewState { (it as T).transform() }

/** Replaces the state holder with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : StateHolder> RewardsMapViewModel.updateStateHolder(
    crossinline transform: T.() -> T
) = updateStateHolder { (it as T).transform() }
