package account.updateaddress.viewmodel

import app.address.state.AddressFormHolder
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput as AddressConfirmation
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput as AddressOutput
import app.banner.BaseViewModel
import app.navigation.fragments.DestinationState
import app.reflection.bridge.OnboardingListener
import app.raltarel.AddressFormEvent
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType

/**
 * One callback class serves several events, chosen by [part]. Each part casts the argument to one
 * expected type, and any other type throws ClassCastException.
 */
class UpdateAddressEventHandler(
    val activity: UpdateAddressCoordinatorActivity,
    val part: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (part) {
            0 -> {
                // A non-null cast, so a null argument throws NullPointerException here.
                activity.viewModel.onEvent(FormFieldChanged(it as AddressFormEvent))
            }
            1 -> {
                activity.viewModel.onEvent(LocationPicked(it as AddressFormHolder))
            }
            2 -> {
                // A nullable cast, so a null result reaches the view model unchanged.
                activity.viewModel.onEvent(HandleAddressEntryOutput(it as AddressOutput?))
            }
            3 -> {
                activity.viewModel.onEvent(DocumentUploaded(it as BaseViewModel))
            }
            4 -> {
                activity.viewModel.onEvent(TermsChanged(it as OnboardingListener?))
            }
            5 -> {
                val destination = it as DestinationState
                // Fails fast when the navigator was never injected.
                activity.genericNavigator
                // Fills in the passed destination in place; this part sends no event to the view
                // model.
                destination.clazz = GenericSimpleFragment::class.java
                // The numeric values are resource ids.
                destination.input = GenericSimpleInput(
                    icon = StringOrResValue.ResValue(2131887592),
                    illustrationResId = 2131231191,
                    headerText = StringOrResValue.ResValue(2131887593),
                    primaryButtonText = StringOrResValue.ResValue(2131887942),
                )
                destination.config = AnimationType.Push
            }
            6 -> {
                activity.viewModel.onEvent(AddressSelected(it as AddressSearchOutput))
            }
            else -> {
                // Any part other than 0..6 treats the argument as an AddressConfirmation.
                activity.viewModel.onEvent(AddressConfirmed(it as AddressConfirmation))
            }
        }
    }
}
