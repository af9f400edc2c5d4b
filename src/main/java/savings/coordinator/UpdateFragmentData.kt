/*
 * Coordinator effect carrying an updated savings goal and a card account, which may be null.
 */
package savings.coordinator

import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal

data class UpdateFragmentData(val updatedSavingsGoal: SavingsGoal, val updatedCardAccount: CardAccount?) : ActionState2
