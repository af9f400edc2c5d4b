package account.updateaddress.viewmodel

import android.os.Parcelable

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput as AddressOutput
import app.navigation.fragments.DestinationState
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType

/**
 * One callback class serves several events, chosen by [part]. Every part but 5 hands a child
 * screen's output to the view model (part 2 lets a null output pass as nothing); part 5 fills in the
 * "address updated" generic screen.
 */
internal class UpdateAddressEventHandler(
    val activity: UpdateAddressCoordinatorActivity,
    val part: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (part) {
            2 -> {
                // A nullable cast, so a null result reaches no handler.
                (it as AddressOutput?)?.let { output -> activity.viewModel.onOutput(output) }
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
                    title = StringOrResValue.ResValue(2131887593),
                    badgeCount = 2131231191,
                    subtitle = StringOrResValue.ResValue(2131887592),
                    message = StringOrResValue.ResValue(2131887942),
                )
                destination.config = AnimationType.Push
            }
            else -> {
                // A non-null cast, so a null argument throws NullPointerException here.
                activity.viewModel.onOutput(it as Parcelable)
            }
        }
    }
}
