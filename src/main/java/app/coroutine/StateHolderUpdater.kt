/*
 * Wraps a view-state value and a kind code into a function that copies the formatted and stripped
 * phone numbers from that value into a coordinator state holder. Kinds 0 to 3 pick the
 * update-phone, sign-up, UpcOnboarding and WeltaFen holders, and any other kind treats the state
 * as a login holder. Both the state and the value must have the types the chosen branch expects,
 * or the cast throws ClassCastException.
 */
package app.coroutine

import app.coordinator.ViewStateParcelable
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput.ContinueClicked
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorStateHolder

/**
 * Copies the phone numbers of a [ContinueClicked] into a coordinator state holder chosen by [kind].
 */
internal class StateHolderUpdater(
    val value: ViewStateParcelable,
    val kind: Int
) : (Any) -> Any {

    /**
     * Every branch performs the same copy and only the holder type differs, so supporting another
     * holder means one more branch with its own cast.
     */
    override fun invoke(state: Any): Any {
        return when (kind) {
            0 -> {
                state as UpdatePhoneCoordinatorStateHolder
                // Here the two numbers are the new phone number being set.
                val clickEvent = (value as ContinueClicked)
                state.copy(
                    formattedPhoneNumber = clickEvent.formattedPhoneNumber,
                    strippedPhoneNumber = clickEvent.strippedPhoneNumber
                )
            }
            1 -> {
                state as SignUpCoordinatorStateHolder
                // value is cast inside each branch, so a value that is not a ContinueClicked fails
                // only when invoke runs, not at construction.
                val clickEvent = (value as ContinueClicked)
                state.copy(
                    formattedPhoneNumber = clickEvent.formattedPhoneNumber,
                    strippedPhoneNumber = clickEvent.strippedPhoneNumber
                )
            }

            2 -> {
                state as UpcOnboardingCoordinatorStateHolder
                val clickEvent = (value as ContinueClicked)
                state.copy(
                    formattedPhoneNumber = clickEvent.formattedPhoneNumber,
                    strippedPhoneNumber = clickEvent.strippedPhoneNumber
                )
            }
            3 -> {
                state as WeltaFenCoordinatorStateHolder
                val clickEvent = (value as ContinueClicked)
                state.copy(
                    formattedPhoneNumber = clickEvent.formattedPhoneNumber,
                    strippedPhoneNumber = clickEvent.strippedPhoneNumber
                )
            }

            else -> {
                // Fallback for every kind other than 0 to 3, including negative codes.
                state as LoginCoordinatorStateHolder
                val clickEvent = (value as ContinueClicked)
                state.copy(
                    formattedPhoneNumber = clickEvent.formattedPhoneNumber,
                    strippedPhoneNumber = clickEvent.strippedPhoneNumber
                )
            }
        }
    }
}
