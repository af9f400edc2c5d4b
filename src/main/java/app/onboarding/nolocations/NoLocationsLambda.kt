/*
 * Acts as a single callback class whose integer kind picks the action. Kind 0 ignores its argument
 * and asks the activity's view model to load the locations again. Any other kind fills the given
 * navigation destination state so that a cancellable generic simple screen opens, with a title, an
 * illustration, a subtitle and a back button, all taken from resources.
 */
package app.onboarding.nolocations

import app.navigation.fragments.DestinationState

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

class NoLocationsLambda(
    private val kind: Int,
    private val activity: NoLocationsCoordinatorActivity
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            // The error dialog's button: the locations are loaded again.
            0 -> activity.viewModel.retry()

            else -> {
                // The cast throws if the argument is null or of any other type, so non-zero kinds
                // must always receive a DestinationState.
                val p = p0 as DestinationState
                p.clazz = GenericSimpleFragment::class.java
                p.cancellable = true
                p.input = GenericSimpleInput(
                    title = StringOrResValue.ResValue(R.string.need_location_title),
                    badgeCount = R.drawable.illustration_building,
                    subtitle = StringOrResValue.ResValue(R.string.need_location_subtitle),
                    text = StringOrResValue.ResValue(R.string.back),
                )
            }
        }
    }
}
