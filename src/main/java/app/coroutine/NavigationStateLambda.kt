/*
 * Applies one Boolean flag to a value whose type depends on kind. Most kinds that receive a
 * DestinationState write a fixed fragment, an input built from the flag and often an animation
 * into it in place, then return Unit. For state holders, a copy with one field set to the flag is
 * returned and the passed holder is left as it was. Kind 8 instead returns a String that may be
 * reformatted. A value of the wrong type for its kind fails the cast with a ClassCastException.
 */
package app.coroutine

import app.navigation.fragments.DestinationState
import app.text.TextFormatHelper
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredFragment
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredInput
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingFragment
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingInput
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerFragment
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.scanner.impl.barcodescanner.InstantScannerConfig
import com.alleria.scanner.impl.barcodescanner.ScannerConfig
import com.alleria.scanner.impl.barcodescanner.StandardScannerConfig
import ko.m
import app.ui3.J3_2

// Several single-flag lambdas share this class; [kind] selects which one runs.
internal class NavigationStateLambda(

    private val flag: Boolean,

    private val kind: Int,

    ) : (Any?) -> Any? {

    /**
     * Kinds 0 to 17 each have their own branch, and any other Int, including a negative one, falls
     * to the WalletCoordinatorStateHolder branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val base = value as DestinationState
                base.clazz = PasscodeEntryFragment::class.java
                // Here flag becomes forFindAccount; this verify is never the login one. Forgot
                // passcode is handed back to the caller (the support route).
                base.input = PasscodeEntryInput(
                    flow = PasscodeEntryFlow.Verify(forLogin = false, forFindAccount = flag),
                    showBack = true,
                    showClose = false, overrideForgotPasscodeClicked = true
                )
                base.config = AnimationType.Push
                // Unit signals that the result lies in the mutated DestinationState, not in the
                // return value.
                return Unit
            }
            1 -> {
                val base = value as DestinationState
                base.clazz = ContactSupportRequiredFragment::class.java
                // The flag only toggles the back button, and the fragment and Push animation stay
                // the same either way.
                base.input = ContactSupportRequiredInput(showBack = flag)
                base.config = AnimationType.Push
                return Unit
            }
            2 -> {
                val base = value as CashDepositMapStateHolder
                // The copy leaves the passed holder untouched, so the caller must keep the
                // returned one.
                return base.copy(hasLocationPermission = flag)
            }
            3 -> {
                val base = value as HomeCoordinatorStateHolder
                return base.copy(isEmailVerified = flag)
            }
            4 -> {
                val base = value as DestinationState
                base.clazz = UpcLandingFragment::class.java
                // Unlike the other DestinationState kinds here, this one marks the destination
                // cancellable and sets no config, so whatever animation the DestinationState
                // already holds stays in place.
                base.cancellable = true
                base.input = UpcLandingInput(fromUberDriver = flag)
                return Unit
            }
            5 -> {
                val base = value as DestinationState
                base.clazz = DirectDepositPrimerFragment::class.java
                base.input = DirectDepositPrimerInput(showBack = flag)
                // For example, flag true gives Push with a back button, while false gives Present
                // without one.
                base.config = if (flag) AnimationType.Push else AnimationType.Present
                return Unit
            }
            6 -> {
                val base = value as DirectDepositCoordinatorStateHolder
                return base.copy(isNoLocationFlow = flag)
            }
            7 -> {
                val base = value as LocationSearchStateHolder
                return base.copy(hasLocationPermission = flag)
            }
            8 -> {
                // The flag matters here only for strings that pass the m.r check.
                val base = value as String
                // Strings found in TextFormatHelper.prefix come back unchanged before any other
                // check. Otherwise, the TextFormatHelper.format(2, base) path needs both m.r(base,
                // "-", false) and flag, so with flag false such a string falls through to the next
                // case.
                return if (base in TextFormatHelper.prefix) base
                else when {
                    m.r(base, "-", false) && flag -> TextFormatHelper.format(2, base)
                    // Only the first character goes through J3_2.g, and an empty string skips this
                    // and is returned as is.
                    base.isNotEmpty() -> base.replaceFirstChar { J3_2.g(it) }
                    else -> base
                }
            }
            // The flag and the state are handed to configureIntroNavigation, and its result is
            // returned as it stands.
            9 -> return GalveMexCoordinatorFragment.configureIntroNavigation(flag, value as DestinationState)
            10 -> {
                // The cast only checks the type, and the result is a new holder built from flag
                // alone, so none of the passed holder's values are read.
                value as GalveMexCoordinatorStateHolder
                return GalveMexCoordinatorStateHolder(flag)
            }
            11 -> {
                val base = value as ZalroTecStateHolder
                return base.copy(hasLocationPermission = flag)
            }
            12 -> {
                val base = value as ValsaVexCoordinatorStateHolder
                return base.copy(hasPendingTransfer = flag)
            }
            13 -> {
                val base = value as RewardsMapStateHolder
                // The map state holder keeps no selected location, so this sets the same flag as kind 14.
                return base.copy(isFirstMapFetch = flag)
            }
            14 -> {
                val base = value as RewardsMapStateHolder
                return base.copy(isFirstMapFetch = flag)
            }
            15 -> {
                val base = value as PasscodeSettingsStateHolder
                return base.copy(isOnLaunchLockEnabled = flag)
            }
            16 -> {
                val base = value as EwaMainStateHolder
                return base.copy(isUsingBackupBalance = flag)
            }
            17 -> {
                // Both branches keep runScanner and replace only the second constructor argument
                // with the flag.
                val base = value as ScannerConfig
                // Every ScannerConfig subtype must be listed: another one throws. The configs are
                // Java classes, so the copy is built through their constructors.
                return when (base) {
                    is StandardScannerConfig -> StandardScannerConfig(base.runScanner, flag, base.getHideSupportNumber())
                    is InstantScannerConfig -> InstantScannerConfig(base.runScanner, flag)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val base = value as WalletCoordinatorStateHolder
                return base.copy(refreshOnCardControlsClosed = flag)
            }
        }
    }

}
