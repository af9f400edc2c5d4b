package walletonboarding

import android.os.Bundle
import app.wallet.onboarding2.NavigationAction

/** Shows the account details screen, built from [bundle] (AccountDetailsFragment.instance). */
data class NavigateToAccountDetails(val bundle: Bundle?) : NavigationAction
