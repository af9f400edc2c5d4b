package app.onboarding.nolocations

import app.banner.ActivityDestination
import app.navigation.fragments.DestinationState

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

/**
 * One class serves two callbacks, chosen by kind. 0 forwards an ActivityDestination to the view
 * model. Any other value fills in a DestinationState.
 */
class NoLocationsLambda(
    private val kind: Int,
    private val activity: NoLocationsCoordinatorActivity
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            // p0 must be an ActivityDestination here, or the cast throws ClassCastException.
            0 -> {
                (activity.viewModelHolder.value as NoLocationsViewModel)
                    .navigate(ActivityNavigation(p0 as ActivityDestination))
            }

            else -> {
                // Any kind other than 0 needs a DestinationState argument, or the cast throws.
                val p = p0 as DestinationState
                // Fails fast when the navigator has not been injected yet
                activity.genericNavigator
                // The destination is changed in place; the caller reads these fields afterwards.
                p.clazz = GenericSimpleFragment::class.java
                p.cancellable = true
                p.input = GenericSimpleInput(
                    null,
                    StringOrResValue.ResValue(R.string.need_location_title),
                    R.drawable.illustration_building,
                    StringOrResValue.ResValue(R.string.need_location_subtitle),
                    null,
                    StringOrResValue.ResValue(R.string.back),
                    false
                )
            }
        }
    }
}
