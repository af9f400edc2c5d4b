/*
 * Savings event carrying the auto-contributions screen's output, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput

data class HandleAutoContributionsOutput(val output: AutoContributionsOutput?) : SavingsEvent
