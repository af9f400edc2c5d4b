package app.address.picker

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the update-address coordinator (search, entry, confirmation); the chosen address comes
 * back as its output through [resultLauncher].
 */
class AddressPicker @Inject constructor() {

    /** Tag (and result key) of the address confirmation screen. */
    val addressConfirmationTag: String = AddressConfirmationFragment.ADDRESS_CONFIRMATION_KEY

    fun launchAddressPicker(activity: Activity, resultLauncher: ActivityResultLauncher<*>) =
        launchAddressPicker(activity, activityResult = resultLauncher, address = null)

    /** Starts the picker with [address] as the current address, when there is one. */
    fun launchAddressPicker(activity: Activity, activityResult: ActivityResultLauncher<*>, address: Address?) {
        val resultLauncher = activityResult
        val intent = Intent(activity, UpdateAddressCoordinatorActivity::class.java)
        intent.putExtra("input_key", UpdateAddressCoordinatorInput(address = address))
        intent.putExtra("animation_type_key", AnimationType.Present)
        // The launcher was registered for an activity-result contract that takes the Intent.
        @Suppress("UNCHECKED_CAST")
        (resultLauncher as ActivityResultLauncher<Intent>).launch(intent)
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }
}
