/*
 * Builds state-update functions that put a user position into one of several map screens' states,
 * with kind choosing which one. invoke takes the current state and returns a copy with the
 * position set.
 */
package app.map

import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.map2.RewardsLandingViewModel
import app.map2.RewardsLandingViewState

// kind selects which kind of state the position is written into.
class MapStateUpdater(val position: LatLng, val kind: Int) : (Any?) -> Any? {

    /**
     * Always picks kind 5, so the result updates a RewardsLandingViewState.
     */
    constructor(rewardsLandingViewModel: RewardsLandingViewModel, position: LatLng) : this(position, 5)

    /**
     * p1 is cast unchecked, so a state that doesn't match kind throws ClassCastException. Any kind
     * above 5 falls to the rewards map branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as CashDepositMapStateHolder).copy(userLocation = position)
        1 -> (p1 as CashDepositMapStateHolder).copy(userLocation = position)
        // Passes a new LatLng with the same coordinates instead of position itself.
        2 -> (p1 as LocationSearchStateHolder).copy(
            userLocation = LatLng(position.latitude, position.longitude)
        )
        3 -> (p1 as ZalroTecStateHolder).copy(userLocation = position)
        4 -> (p1 as ZalroTecStateHolder).copy(userLocation = position)
        // Centers the camera on position at zoom 9, with tilt and bearing 0.
        5 -> (p1 as RewardsLandingViewState).copy(
            cameraPosition = CameraPosition(
                position,
                9.0f,
                0.0f,
                0.0f,
            ),
            isCameraCentered = true,
        )
        else -> (p1 as RewardsMapStateHolder).copy(userLocation = position)
    }
}
