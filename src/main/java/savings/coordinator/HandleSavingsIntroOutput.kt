/*
 * Savings event carrying the savings intro component, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.intro.SavingsIntroComponentBase

data class HandleSavingsIntroOutput(val output: SavingsIntroComponentBase?) : SavingsEvent
