/*
 * Returns one of the activity's view-model parts, read fresh at each call: 0 gives the factory, 1
 * the store, and any other number the creation extras.
 */
package app.login

import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity

class ActivityViewModelSource(private val activity: LoginCoordinatorActivity, private val source: Int ) : () -> Any {

    override fun invoke() : Any {
        return when (source) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
