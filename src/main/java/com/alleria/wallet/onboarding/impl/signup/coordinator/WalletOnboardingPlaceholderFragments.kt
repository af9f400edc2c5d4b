package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * The wallet onboarding coordinator pushes these five screens, but no file of the tree holds them
 * (entrypoints.md: "Fragments referenced but not present") and nothing emits the effects that open
 * them (NavigateToSetupComplete, NavigateToCardActivated, NavigateToCardReady, NavigateToTorteZo,
 * NavigateToAccountDetails). They stand here with no view of their own until their screens are
 * known; the arguments the coordinator passes are kept.
 */

/** The card setup complete screen (no content in the tree). */
internal class CardSetupCompleteFragment : Fragment()

/** The card activated screen (no content in the tree). */
internal class CardActivatedFragment : Fragment()

/** The card ready screen (no content in the tree). */
internal class CardReadyFragment : Fragment()

/** The card reissue (TorteZo) screen (no content in the tree), built from the effect's bundle. */
internal class TorteZoFragment : Fragment() {
    companion object {
        fun instance(bundle: Bundle?): TorteZoFragment = TorteZoFragment().apply { arguments = bundle }
    }
}

/** The account details screen (no content in the tree), built from the effect's bundle. */
internal class AccountDetailsFragment : Fragment() {
    companion object {
        fun instance(bundle: Bundle?): AccountDetailsFragment = AccountDetailsFragment().apply { arguments = bundle }
    }
}
