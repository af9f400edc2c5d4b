/*
 * Adapts callbacks to the coordinator activity's view model. Kinds 0 and 1 forward a screen output
 * to its sendEvent. Any other kind fills in a DestinationState that describes the landing screen.
 * The activity's viewModel is read on each call rather than stored when the object is built.
 */
package app.effects

import app.navigation.fragments.DestinationState
import android.os.Parcelable
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingFragment
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput

/**
 * kind fixes the expected type of obj: 0 WhiteLabelLandingOutput, 1 a sign-up redirect output, and any
 * other value DestinationState. Any other pairing throws ClassCastException.
 */
class CoordinatorNavigation(
    private val activity: WhiteLabelOnboardingCoordinatorActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val event = obj as WhiteLabelLandingOutput
                val viewModel = activity.viewModel
                viewModel.sendEvent(event)
            }
            1 -> {
                // Any Parcelable passes this cast, and sendEvent then sorts it by type; a type it
                // does not match goes to its fallback.
                val event = obj as Parcelable
                val viewModel = activity.viewModel
                viewModel.sendEvent(event)
            }
            else -> {
                val destinationState = obj as DestinationState
                val viewModel = activity.viewModel
                // Throws ClassCastException unless the view model's input is a
                // WhiteLabelOnboardingCoordinatorInput.
                val input = viewModel.input as WhiteLabelOnboardingCoordinatorInput
                // The passed state is changed in place and nothing is returned, so the caller
                // reads clazz, cancellable and input back from the same object.
                destinationState.clazz = WhiteLabelLandingFragment::class.java
                destinationState.cancellable = true
                destinationState.input = WhiteLabelLandingInput(landingContent = input.landingContent)
            }
        }
    }
}
