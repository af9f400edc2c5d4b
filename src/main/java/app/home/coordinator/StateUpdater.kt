/*
 * Sets one boolean on a chosen field of an immutable state object. The value is cast to the type
 * that variant selects, and a copy with that field changed is returned. Variants 0 and 1 set
 * email-verified flags and 3 and 4 set launch-lock flags. Any other variant sets isLocationEmpty
 * on a login holder.
 */
package app.home.coordinator

import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.user.UserPreferences
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.wallet.atm.impl.limits.AtmLimitsStateHolder

class StateUpdater(
    private val flag: Boolean,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // A value of the wrong type for the variant throws ClassCastException here.
                val holder = value as HomeCoordinatorStateHolder
                holder.copy(isEmailVerified = flag)
            }

            1 -> {
                val preferences = value as UserPreferences
                preferences.copy(userEmailVerified = flag)
            }

            2 -> {
                val holder = value as AtmLimitsStateHolder
                // This one is inverted: flag true turns withdrawal off.
                holder.copy(allowWithdrawal = !flag)
            }

            3 -> {
                val holder = value as PasscodeSettingsStateHolder
                holder.copy(isOnLaunchLockEnabled = flag)
            }

            4 -> {
                val preferences = value as AuthPreferences
                preferences.copy(isOnLaunchLockEnabled = flag)
            }

            else -> {
                val holder = value as LoginCoordinatorStateHolder
                holder.copy(isLocationEmpty = flag)
            }
        }
    }
}
