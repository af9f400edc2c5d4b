package atmlimits

import app.wallet.atmlimits.AtmLimitsEffect
import com.alleria.wallet.atm.impl.limits.AtmLimitsOutput

/** Ends the ATM limits screen with [atmLimitsOutput]. */
data class FinishEffect(val atmLimitsOutput: AtmLimitsOutput.Finish) : AtmLimitsEffect
