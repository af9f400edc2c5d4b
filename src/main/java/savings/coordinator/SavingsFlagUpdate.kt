/*
 * Stateless reducer that copies the savings coordinator state with isOnboarding set to true and
 * leaves other fields unchanged.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder

object SavingsFlagUpdate : (SavingsCoordinatorStateHolder) -> SavingsCoordinatorStateHolder {
    override fun invoke(oldState: SavingsCoordinatorStateHolder): SavingsCoordinatorStateHolder =
        oldState.copy(isOnboarding = true)
}
