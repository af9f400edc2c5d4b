package app.dispatch

import app.activity.ActivityContext
import app.navigation.fragments.ScreenState
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.configuration.AnimationType

/**
 * Fills a ScreenState that opens the address screen (UpdateAddressCoordinatorActivity). Extra,
 * callback and target are cast, so a mismatched type throws ClassCastException on invoke.
 * Selectors 0 to 2 of the R8-merged class (deposit screen, rewards list, wallet forwarding) stand
 * in CoordinatorLambdaCases.kt; no file builds them under this name.
 */
class CoordinatorLambda(selector: Int, extra: Any?, callback: Any?, enabled: Boolean) : (Any?) -> Unit {
    private val selector: Int = selector
    private val extra: Any? = extra
    private val callback: Any? = callback
    private val enabled: Boolean = enabled

    /**
     * The Boolean comes first here but becomes enabled, and the Address becomes extra; the
     * selector is 3.
     */
    constructor(arg1: Boolean, arg2: Address, arg3: Any) : this(3, arg2, arg3, arg1)

    override fun invoke(target: Any?) {
        when (selector) {
            else -> {
                val address = extra as Address
                val config = callback
                val result = target as ScreenState
                result.destination = UpdateAddressCoordinatorActivity::class.java
                // This branch always uses Present and passes callback on as the owner.
                result.config = com.alleria.navigation.api.configuration.AnimationType.Present
                result.input = UpdateAddressCoordinatorInput(
                    address = address,
                    isSimplifiedFlow = enabled
                )
                result.owner = config as ActivityContext?
            }
        }
    }
}
