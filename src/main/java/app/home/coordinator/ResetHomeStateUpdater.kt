/*
 * Reducer that returns a copy of the home coordinator state with isLoading set to false and all
 * other fields kept.
 */
package app.home.coordinator

import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder

object ResetHomeStateUpdater : (HomeCoordinatorStateHolder) -> HomeCoordinatorStateHolder {
    override fun invoke(
        currentState: HomeCoordinatorStateHolder
    ): HomeCoordinatorStateHolder {
        return currentState.copy(isLoading = false)
    }
}
