package app.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.formatForDisplay
import app.util.toCurrencyString
import com.alleria.uberprocard.R
import java.math.BigDecimal

/** The amount of a limit used so far, in whole dollars ("$0 used"). */
@Composable
fun usageValue(amount: Int): String = stringResource(R.string.atm_limit_used, amount.toCurrencyString())

/** The whole limit, in whole dollars ("of $500"). */
@Composable
fun limitValue(amount: BigDecimal): String = stringResource(R.string.atm_limit_of, amount.formatForDisplay())
