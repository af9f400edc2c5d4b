package walletonboarding

import android.os.Bundle
import app.wallet.onboarding2.NavigationAction

/** Shows the card reissue (TorteZo) screen, built from [bundle] (TorteZoFragment.instance). */
data class NavigateToTorteZo(val bundle: Bundle?) : NavigationAction
