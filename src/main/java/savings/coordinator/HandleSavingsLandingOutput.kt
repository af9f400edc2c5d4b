/*
 * Savings event carrying savings landing events, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.landing.SavingsLandingEvents

data class HandleSavingsLandingOutput(val output: SavingsLandingEvents?) : SavingsEvent
