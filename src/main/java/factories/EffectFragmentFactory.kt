/*
 * Returns a function that builds the screen for a claim-account navigation effect from a
 * navigation state. Kind 14 fills a BottomSheetHolder and returns the new fragment. Any other kind
 * fills a DestinationState and returns what screenOf gives for a PushDestinationState. The casts
 * are unchecked: the state and effect must be the types that match the kind, or a
 * ClassCastException is thrown.
 */
package factories

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.DestinationState
import app.navigation.fragments.PushDestinationState
import app.weltafen.coordinator.NavigateToDuplicateEmailBottomSheet
import app.weltafen.coordinator.NavigateToPhoneCodeEntry
import app.weltafen.coordinator.NavigateToTerms
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import screens.screenOf

/**
 * The screen a claim-account (WeltaFen) effect opens, by [kind]: 14 the duplicate-email bottom sheet
 * (for BaseNavigationActivity.showBottomSheet), 15 the terms, 16 the phone code entry, 17 the
 * welcome screen ([effect] is its WelcomeInput), each with the effect's input.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <S, F : Fragment> EffectFragmentFactory(effect: Any, kind: Int): (S) -> F = { state ->
    if (kind == 14) {
        val holder = state as BottomSheetHolder
        val fragment = DuplicateEmailBottomSheetFragment()
        // The holder keeps both the fragment and its input for the caller that shows the sheet.
        holder.dialogFragment = fragment
        holder.input = (effect as NavigateToDuplicateEmailBottomSheet).input
        // This reads holder.input, so it must come after the input is set on the line above.
        fragment.arguments = bundleOf("input_key" to holder.input)
        fragment as F
    } else {
        val destination = DestinationState()
        when (kind) {
            15 -> {
                destination.clazz = TermsFragment::class.java
                destination.input = (effect as NavigateToTerms).input
                destination.config = AnimationType.Push
            }
            16 -> {
                destination.clazz = PhoneCodeEntryFragment::class.java
                destination.input = (effect as NavigateToPhoneCodeEntry).input
                destination.config = AnimationType.Push
            }
            else -> {
                // No config is set here, so the welcome destination keeps DestinationState's
                // default animation.
                destination.clazz = WelcomeFragment::class.java
                destination.input = effect as WelcomeInput
            }
        }
        (state as PushDestinationState).screenOf(destination) as F
    }
}
