/*
 * Exposes one of the activity's ViewModel dependencies as a no-argument function, picked by a
 * fixed integer id.
 */
package app.coordinators

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity

class ActivityViewModelProvider(
    private val activity : StatementsCoordinatorActivity,
    private val id : Int
) : () -> Any {

    // 0: factory, 1: store, otherwise: creation extras
    override fun invoke() = when (id) {
        // Read from the activity on every invocation, not cached.
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }

}
