/*
 * Turns one AddressEntryAction into a destination: when the handler is invoked with a
 * DestinationState, it fills in the fragment class, that fragment's input and a Push animation.
 * Each of the five navigation actions it matches maps to its own fragment. Any other action, such
 * as FinishNavigation or ShowErrorDialog, leaves the state unchanged. Because it is a function
 * value, callers pass it wherever a (DestinationState) -> Unit is expected.
 */
package account.updateaddress.viewmodel

import app.navigation.fragments.DestinationState
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment

class NavigationCommandHandler(private val command : AddressEntryAction) : (DestinationState) -> Unit {
    override fun invoke(
        state : DestinationState
    ) {
        // The command is fixed at construction, so every invocation fills the state the same way;
        // the smart cast in each branch gives access to that action's typed input.
        when (command) {
            is NavigateToPhoneCodeEntry -> {
                // Class, input and animation are set together, so the pushed fragment always
                // receives the input built for it.
                state.clazz = PhoneCodeEntryFragment::class.java
                state.input = command.input
                state.config = AnimationType.Push
            }

            is NavigateToAddressConfirmation -> {
                state.clazz = AddressConfirmationFragment::class.java
                state.input = command.input
                state.config = AnimationType.Push
            }

            is NavigateToSelectSecondaryAddress -> {
                state.clazz = SelectSecondaryAddressFragment::class.java
                state.input = command.input
                state.config = AnimationType.Push
            }

            is NavigateToAddressEntry -> {
                state.clazz = AddressEntryFragment::class.java
                state.input = command.input
                state.config = AnimationType.Push
            }

            is NavigateToRaltaRel -> {
                state.clazz = RaltaRelFragment::class.java
                state.input = command.input
                state.config = AnimationType.Push
            }

            else -> Unit
        }
    }
}
