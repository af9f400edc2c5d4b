package walletcard

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.topNonDialogFragment
import app.coordinator.ScreenInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.api.shared.landing.CardLandingInput

/**
 * Entry points into the card screens and flows (card controls, set PIN, card order landing and
 * confirmation, the reissue coordinator, the external debit card flow) for the features that
 * don't depend on the card module's classes. Keys are the fragment-result request keys the
 * screens answer under.
 */
interface WalletCardNavigator {

    /** A card-controls screen found by its tag, as the wallet coordinator refreshes it. */
    interface CardControlsScreen {
        fun refreshWebView()
    }

    val cardControlsFragmentClass: Class<out Fragment>

    val cardControlsFragmentTag: String

    /** The card-controls screen's output key. */
    val cardControlsFragmentKey: String

    val cardLandingFragmentClass: Class<out Fragment>

    val setPinFragmentClass: Class<out Fragment>

    val setPinKey: String

    /** The set-PIN output key, under the name the wallet coordinator uses. */
    val setPinFragmentKey: String get() = setPinKey

    val cardOrderLandingKey: String

    /** The card order landing output key, under the name the wallet coordinator uses. */
    val cardOrderLandingFragmentKey: String get() = cardOrderLandingKey

    val cardOrderListLandingKey: String

    val cardOrderConfirmationKey: String

    /** The screen on top of [fragmentManager] (dialogs left out), as the onboarding coordinator checks it. */
    fun findCurrentFragment(fragmentManager: FragmentManager): Fragment? = fragmentManager.topNonDialogFragment()

    /** [fragment] as the card-controls screen, or null when it is another screen. */
    fun castToCardControlsFragment(fragment: Fragment): CardControlsScreen?

    fun createSetPinFragment(input: ScreenInput): Fragment

    fun cardOrderLandingFragment(input: CardLandingInput): Fragment

    fun cardOrderListLandingFragment(): Fragment

    fun cardOrderConfirmationFragment(input: CardOrderConfirmationInput): Fragment

    /** Starts the reissue (TorteZo) coordinator; its output comes back through [launcher]. */
    fun startReorderCard(activity: Activity, input: TorteZoCoordinatorInput, launcher: ActivityResultLauncher<Intent>)

    /** Starts the add/update external debit card coordinator. */
    fun launchAddUpdateCard(activity: Activity, launcher: ActivityResultLauncher<Intent>)

    /** The same flow, under the name the withdraw coordinator uses. */
    fun launchCardCoordinator(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        launchAddUpdateCard(activity, launcher)

    /** The same flow, under the name the monetary input pad uses. */
    fun composeAddUpdateCardFlow(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        launchAddUpdateCard(activity, launcher)
}
