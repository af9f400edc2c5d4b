/*
 * A single function object whose behaviour is fixed by the integer it is built with, so each id
 * acts as a separate lambda. Ids 0 and 24 fill in a navigation destination, ids 8 to 17 and 21 set
 * Compose semantics on the receiver, and ids 5 and 19 build DataStore migrations. Other ids copy
 * state holders, build default preferences, set an icon or rewrite text. No state is kept between
 * calls, so one instance can be invoked any number of times.
 */
package app.navigation

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.migrations.SharedPreferencesMigration
import app.genericscreen.GenericScreenBuilder
import app.loadmore.LoadMoreState
import app.navigation.fragments.DestinationState
import app.preferences.PreferencesMigration
import app.util.formatWord
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.valsavex.ValsaVexPreferences
import com.alleria.models.api.user.UserPreferences
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialInput

// Runs one of several unrelated callbacks, picked by [id].
internal class NavigationActionHandler2(
    private val id: Int
) : (Any?) -> Any {

    /**
     * Branches that only change their input return Unit, and the rest return a new or copied
     * value. Any id above 28 returns a fresh ValsaVexPreferences. A cast throws when the input has
     * another type.
     */
    override fun invoke(input: Any?): Any {
        // Any id not listed, negative ones included, reaches the else branch.
        return when (id) {
            0 -> {
                // Mutates the caller's destination in place (class, animation and input) and
                // returns Unit.
                val destination = input as DestinationState
                destination.clazz = EwaTransactionsListFragment::class.java
                destination.config = AnimationType.Push
                destination.input = EwaTransactionsInput(true)
                Unit
            }
            // "a b", a newline, then "c" becomes a&nbsp;b\nc, with a literal backslash.
            1 -> (input as MatchResult).value
                .replace("\n", "\\n")
                .replace(" ", "&nbsp;")
            // Returns the same object it was given, only checked for its type.
            2 -> input as LoadMoreState
            // Returns a copy with errorMessage set to null rather than changing the input, so the
            // caller must use the result.
            3 -> (input as UpdatePhoneCoordinatorStateHolder).copy(errorMessage = null)
            4 -> UserPreferences()
            // Builds a one-item migration list: only the eleven listed keys are read from the
            // "BranchMessenger" shared preferences, using the input as the Context.
            5 -> listOf(
                SharedPreferencesMigration(
                    input as Context,
                    "BranchMessenger",
                    setOf(
                        "first_name", "last_name", "name", "phone", "email", "email_verified",
                        "braze_first_name", "braze_last_name", "braze_phone_number", "braze_email_address",
                        "DEVICE_ID"
                    ),
                    migrate = PreferencesMigration(3, 0, null)
                )
            )
            // Sets the icon on the builder in place and returns Unit.
            6 -> {
                (input as GenericScreenBuilder).iconRes = 2131231203
                Unit
            }
            // A non-String input throws before formatWord runs.
            7 -> formatWord(input as String)
            // Ids 8, 11 and 21 all do the same thing: mark the node as a heading.
            8 -> {
                (input as SemanticsPropertyReceiver).heading()
                Unit
            }
            // Ids 12, 13, 9, 10, 14 and 15 set traversalIndex 0 to 5 in that order, so
            // accessibility services visit the nodes they tag in that order.
            9 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 2.0f
                Unit
            }
            10 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 3.0f
                Unit
            }
            11 -> {
                (input as SemanticsPropertyReceiver).heading()
                Unit
            }
            12 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 0.0f
                Unit
            }
            13 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 1.0f
                Unit
            }
            14 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 4.0f
                Unit
            }
            15 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 5.0f
                Unit
            }
            16 -> {
                (input as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            17 -> {
                (input as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            // Builds fresh WalletPreferences and ignores the input; id 4 does the same for
            // UserPreferences.
            18 -> WalletPreferences()
            // Works like id 5, but copies only three keys from the same file and passes 1 instead
            // of 0 as PreferencesMigration's second argument.
            19 -> listOf(
                SharedPreferencesMigration(
                    input as Context,
                    "BranchMessenger",
                    setOf(
                        "ATM_WITHDRAWAL_DAILY_LIMIT", "HAS_SEEN_CASH_DEPOSIT_LEARN_MORE",
                        "INGO_INTRO_SHOWN"
                    ),
                    migrate = PreferencesMigration(3, 1, null)
                )
            )
            // Does nothing with the input, even when it is null.
            20 -> Unit
            21 -> {
                (input as SemanticsPropertyReceiver).heading()
                Unit
            }
            22 -> (input as CashDepositMapStateHolder).copy(isLoading = false)
            23 -> (input as CommonPreferences).copy(madeDecisionAboutLocationPermissions = true)
            // Works like id 0 but sets no animation, so destination.config keeps whatever value it
            // had.
            24 -> {
                val destination = input as DestinationState
                destination.clazz = WalletRequirementsInitialFragment::class.java
                destination.input = WalletRequirementsInitialInput(2131886957, true)
                Unit
            }
            // Ids 25 and 28 return loading copies and ids 26 and 27 return non-loading ones, each
            // a new holder built from the input.
            25 -> (input as HomeCoordinatorStateHolder).copy(isLoading = true)
            26 -> (input as HomeCoordinatorStateHolder).copy(isLoading = false)
            27 -> (input as HomeCoordinatorStateHolder).copy(isLoading = false)
            28 -> (input as HomeCoordinatorStateHolder).copy(isLoading = true)
            else -> ValsaVexPreferences()
        }
    }
}
