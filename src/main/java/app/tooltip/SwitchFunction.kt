/*
 * Bundles many unrelated one-argument functions behind one Function1 class and picks the body by
 * kind. Some branches cast the argument and set Compose semantics or DestinationState fields in
 * place, then return Unit. Some ignore the argument and build a preferences object or return true.
 * Some wrap a Context in a one-item list holding a SharedPreferencesMigration, and some return a
 * changed copy of WalletOnboardingCoordinatorStateHolder. A cast to the wrong type throws
 * ClassCastException, so each kind must receive the type its branch expects.
 */
package app.tooltip

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading as j
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.migrations.SharedPreferencesMigration
import com.alleria.models.api.passcodebiometrics.PasscodeBiometricsPreferences
import com.alleria.models.api.pay.PayPreferences
import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.models.api.support.SupportPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import account.model.CardType
import app.navigation.fragments.DestinationState
import app.preferences.PreferencesMigration
import app.ui2.TermsSwipeHelper
import java.io.File

/**
 * Several one-argument functions sharing one class; [kind] selects which one runs.
 */
class SwitchFunction(val kind: Int) : Function1<Any, Any?> {
    /**
     * The argument's name says nothing about its type, because each branch decides that. Negative
     * kinds and kinds above 24 land in the final branch.
     */
    override fun invoke(stateHolder2: Any): Any? = when (kind) {
        // Sets traversalIndex to 1.0F, which places this node after siblings with lower indices in
        // accessibility traversal.
        0 -> {
            (stateHolder2 as SemanticsPropertyReceiver).traversalIndex = 1.0F
            Unit
        }
        // j is Compose's heading() imported under that alias, so this call marks the node as a
        // heading.
        1 -> {
            (stateHolder2 as SemanticsPropertyReceiver).j()
            Unit
        }
        // Kinds 2, 4, 10 and 23 ignore the argument and return a newly built preferences object.
        2 -> PasscodeBiometricsPreferences()

        // Migrates only the listed key out of the shared preferences file named BranchMessenger.
        // Kinds 5, 11 and 24 repeat this shape with a different key and with 9, 10 or 11 in place
        // of the 7.
        3 -> listOf(
            SharedPreferencesMigration(
                stateHolder2 as Context,
                "BranchMessenger",
                setOf("SHARED_PREF_PASSCODE_ENCRYPTED"),
                migrate = PreferencesMigration(3, 7, null)
            )
        )

        4 -> PayPreferences()

        5 -> listOf(
            SharedPreferencesMigration(
                stateHolder2 as Context,
                "BranchMessenger",
                setOf("BACKUP_BALANCE_SHOULD_SHOW_GUIDED_TOUR"),
                migrate = PreferencesMigration(3, 9, null)
            )
        )

        // Kinds 6, 7, 22 and the last branch were lambdas of library code merged into this class
        // (Braze's com.braze.triggers.managers.a(File), R8 classes xr.a, yr.a, zr.b, none of them in
        // the served libraries); no caller in the app selects them. They hand the argument back.
        6 -> stateHolder2 as File
        7 -> stateHolder2
        // Returns true whatever the argument is.
        8 -> true
        // Fills the state in place for a passcode verify screen for login, with a back button, no
        // close button and a push animation. The caller gets Unit, not the state.
        9 -> {
            val state = stateHolder2 as DestinationState
            state.fragmentClass = PasscodeEntryFragment::class.java
            state.input = PasscodeEntryInput(
                flow = PasscodeEntryFlow.Verify(
                    forLogin = true,
                    forFindAccount = false
                ),
                showBack = true,
                showClose = false
            )
            state.animationType = AnimationType.Push
            Unit
        }
        10 -> RewardsPreferences()

        11 -> listOf(
            SharedPreferencesMigration(
                stateHolder2 as Context,
                "BranchMessenger",
                setOf("REWARD_PROGRAMS"),
                migrate = PreferencesMigration(3, 10, null)
            )
        )

        // Kinds 12 to 14 each set the fragment class and NoInput. Kind 12 also marks the
        // destination cancellable and sets no animation, 13 uses Push and 14 uses Present.
        12 -> {
            val state = stateHolder2 as DestinationState
            state.fragmentClass = AccountTypeSelectionFragment::class.java
            state.cancellable = true
            state.withInput(NoInput)
            Unit
        }
        13 -> {
            val state = stateHolder2 as DestinationState
            state.fragmentClass = BusinessTypeSelectionFragment::class.java
            state.animationType = AnimationType.Push
            state.withInput(NoInput)
            Unit
        }
        14 -> {
            val state = stateHolder2 as DestinationState
            state.fragmentClass = CompareAccountTypesFragment::class.java
            state.withInput(NoInput)
            state.animationType = AnimationType.Present
            Unit
        }
        // Kinds 15 to 20 each call copy with a single field set. Kinds 16 and 20 are identical and
        // both choose PAYCARD, 19 chooses STANDARD, 15 clears the hold suggestion alert and 18
        // sets it.
        15 -> (stateHolder2 as WalletOnboardingCoordinatorStateHolder).copy(
            isShowingHoldSuggestionAlert = false
        )

        16 -> (stateHolder2 as WalletOnboardingCoordinatorStateHolder).copy(
            accountType = CardType.PAYCARD
        )

        17 -> (stateHolder2 as WalletOnboardingCoordinatorStateHolder).copy(
            isLoading = false
        )

        18 -> (stateHolder2 as WalletOnboardingCoordinatorStateHolder).copy(
            isShowingHoldSuggestionAlert = true
        )

        19 -> (stateHolder2 as WalletOnboardingCoordinatorStateHolder).copy(
            accountType = CardType.STANDARD
        )

        20 -> (stateHolder2 as WalletOnboardingCoordinatorStateHolder).copy(
            accountType = CardType.PAYCARD
        )

        // A null termsData stays null; only a present value goes through
        // TermsSwipeHelper.stepBack.
        21 -> {
            // As a bare statement, the cast still throws on a wrong type and lets the lines below
            // use the holder without another cast.
            stateHolder2 as WalletOnboardingCoordinatorStateHolder
            // Reading termsData once into a local lets the null check and the stepBack call see
            // the same value.
            val termsFlowState = stateHolder2.termsData
            stateHolder2.copy(
                termsData = if (termsFlowState
                    != null
                ) TermsSwipeHelper.stepBack(termsFlowState) else null
            )
        }
        22 -> stateHolder2

        23 -> SupportPreferences()

        24 -> listOf(
            SharedPreferencesMigration(
                stateHolder2 as Context,
                "BranchMessenger",
                setOf("IS_USER_ZENDESK_AUTHENTICATED"),
                migrate = PreferencesMigration(3, 11, null)
            )
        )

        else -> stateHolder2
    }
}
