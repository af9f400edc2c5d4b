/*
 * Backs the card module's navigation contract with concrete fragments, result keys and activity
 * launches, so callers outside the module reach these screens only through the interface. Fragment
 * factories build a new fragment on each call and attach any input through withInput. Activity
 * flows are started through the caller's ActivityResultLauncher, so their results come back to the
 * callback the caller registered. The class keeps no state between calls.
 */
package com.alleria.wallet.card.impl

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinator.ScreenInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorActivity
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.reissue.upgradecard.UpgradeCardLandingFragment
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.card.impl.shared.landing.CardLandingFragment
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import javax.inject.Inject
import walletcard.WalletCardNavigator

/**
 * The card module's screens and flows behind [WalletCardNavigator]. Screens get their input under
 * "input_key" in their arguments, coordinator activities under the same key in their intent, and
 * fragments are tagged with their class's simple name.
 */
class WalletCardNavigatorImpl @Inject constructor() : WalletCardNavigator {

    override val cardControlsFragmentClass: Class<out Fragment> = CardControlsFragment::class.java

    /**
     * The tag is fixed by the class alone, so only one card-controls fragment can be told apart by
     * tag at a time.
     */
    override val cardControlsFragmentTag: String = CardControlsFragment::class.java.simpleName

    override val cardControlsFragmentKey: String = CardControlsFragment.CARD_CONTROLS_KEY

    override val cardLandingFragmentClass: Class<out Fragment> = CardLandingFragment::class.java

    override val setPinFragmentClass: Class<out Fragment> = SetPinFragment::class.java

    override val setPinKey: String = SetPinFragment.SET_PIN_KEY

    override val cardOrderLandingKey: String = CardLandingFragment.CARD_ORDER_LANDING_KEY

    override val cardOrderListLandingKey: String = UpgradeCardLandingFragment.CARD_ORDER_LIST_LANDING_KEY

    override val cardOrderConfirmationKey: String = CardOrderConfirmationFragment.CARD_ORDER_CONFIRMATION_KEY

    /**
     * A safe cast: any fragment that is not a CardControlsFragment yields null instead of
     * throwing.
     */
    override fun castToCardControlsFragment(fragment: Fragment): WalletCardNavigator.CardControlsScreen? =
        fragment as? CardControlsFragment

    override fun createSetPinFragment(input: ScreenInput): Fragment = SetPinFragment().withInput(input)

    override fun cardOrderLandingFragment(input: CardLandingInput): Fragment = CardLandingFragment().withInput(input)

    /**
     * This screen takes no input, so its arguments bundle stays unset.
     */
    override fun cardOrderListLandingFragment(): Fragment = UpgradeCardLandingFragment()

    override fun cardOrderConfirmationFragment(input: CardOrderConfirmationInput): Fragment =
        CardOrderConfirmationFragment().withInput(input)

    override fun startReorderCard(
        activity: Activity,
        input: TorteZoCoordinatorInput,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // The input rides as a Parcelable extra under the shared key, so the coordinator activity
        // must read it from that same key.
        launcher.launch(Intent(activity, TorteZoCoordinatorActivity::class.java).putExtra(INPUT_KEY, input))
    }

    override fun launchAddUpdateCard(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // Unlike startReorderCard, no extra is added, so this activity starts with no input.
        launcher.launch(Intent(activity, AddUpdateCardCoordinatorActivity::class.java))
    }

    /**
     * apply returns the same fragment typed as F, so callers keep the concrete type. It replaces
     * any existing arguments and must run before the fragment's state is saved, since a fragment's
     * arguments can't be set after that.
     */
    private fun <F : Fragment> F.withInput(input: ScreenInput): F = apply {
        arguments = bundleOf(INPUT_KEY to input)
    }

    private companion object {
        /**
         * Changing this string breaks every screen and coordinator that reads its input under the
         * same key.
         */
        const val INPUT_KEY = "input_key"
    }
}
