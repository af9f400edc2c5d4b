/*
 * Turns one Any? argument into a result by switching on a case number fixed at construction, so
 * one class serves many unrelated callbacks. Some cases return changed copies of preference or
 * coordinator state. Others fill in a navigation destination, or cast the argument and hand it to
 * builder helpers. Cases 2, 7, 9, 10, 11 and 12 pass a new dispatcher with another case number as
 * a nested callback. Each case casts p1 first, so an argument of the wrong type throws
 * ClassCastException.
 */
package Dd

import Do.C_2
import Do.u_2
import Do.v_2
import com.alleria.models.api.passcodebiometrics.PasscodeBiometricsPreferences
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.intro.SavingsIntroFragment
import app.navigation.fragments.DestinationState
import app.ui2.X4_2

/** Single-argument callbacks; [caseIndex] selects which one runs. */
class ActionDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Any number not listed, negative ones included, falls to the else branch, which expects an
     * error value.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Returns a copy with hasCheckDepositNew reset to 0; case 16 does the same for
        // hasCashDepositNew.
        0 -> (p1 as WalletPreferences).copy(hasCheckDepositNew = 0)
        1 -> {
            // Only checks the argument's type and returns Unit, as cases 25 and 27 do; case 13
            // returns the cast argument itself.
            p1 as u_2
            Unit
        }
        2 -> {
            val builder = p1 as u_2
            X4_2.c(builder, ':')
            u_2.g(builder)
            // Nests case 3 under an empty label, so the chain runs 2 then 3; the chains 7, 10, 4
            // and 9, 11, 12, 5 nest the same way.
            X4_2.d(builder, "", ActionDispatcher(3))
            Unit
        }
        3 -> {
            val builder = p1 as u_2
            X4_2.c(builder, '.')
            (builder as Do.e_2).j(Fo.c_2(C_2()))
            Unit
        }
        4 -> {
            val builder = p1 as v_2
            X4_2.c(builder, ':')
            v_2.l(builder)
            Unit
        }
        5 -> {
            val builder = p1 as v_2
            v_2.l(builder)
            Unit
        }
        6 -> {
            val builder = p1 as v_2
            builder.a("z")
            Unit
        }
        7 -> {
            val builder = p1 as v_2
            X4_2.d(builder, "Z", ActionDispatcher(10))
            Unit
        }
        8 -> {
            val builder = p1 as v_2
            builder.a("z")
            Unit
        }
        9 -> {
            val builder = p1 as v_2
            X4_2.d(builder, "Z", ActionDispatcher(11))
            Unit
        }
        10 -> {
            val builder = p1 as v_2
            v_2.e(builder)
            X4_2.c(builder, ':')
            v_2.o(builder)
            X4_2.d(builder, "", ActionDispatcher(4))
            Unit
        }
        11 -> {
            val builder = p1 as v_2
            v_2.e(builder)
            X4_2.d(builder, "", ActionDispatcher(12))
            Unit
        }
        12 -> {
            val builder = p1 as v_2
            v_2.o(builder)
            X4_2.d(builder, "", ActionDispatcher(5))
            Unit
        }
        13 -> p1 as Dr.c_2
        14 -> {
            val builder = p1 as DestinationState
            // Points the destination at the cash deposit map with no input and the Present
            // animation; case 15 does the same for check deposit.
            builder.clazz = CashDepositMapFragment::class.java
            builder.setInput(NoInput)
            builder.config = AnimationType.Present
            Unit
        }
        15 -> {
            val builder = p1 as DestinationState
            builder.clazz = CheckDepositFragment::class.java
            builder.setInput(NoInput)
            builder.config = AnimationType.Present
            Unit
        }
        16 -> (p1 as WalletPreferences).copy(hasCashDepositNew = 0)
        17 -> (p1 as DepositCoordinatorStateHolder).copy(showCheckDeposit = true)
        18 -> {
            val json = p1 as Oo.f_2
            json.c = true
            Unit
        }
        19 -> {
            val builder = p1 as DestinationState
            builder.clazz = SavingsIntroFragment::class.java
            // Unlike 14 and 15, sets no input or animation, only the cancellable flag.
            builder.cancellable = true
            Unit
        }
        // Cases 20 and 23 give the same result; case 21 also clears isLoading while turning
        // navigation off.
        20 -> (p1 as SavingsCoordinatorStateHolder).copy(shouldNavigateToMap = true)
        21 -> (p1 as SavingsCoordinatorStateHolder).copy(
            isLoading = false,
            shouldNavigateToMap = false,
        )
        22 -> (p1 as SavingsCoordinatorStateHolder).copy(shouldNavigateToMap = false)
        23 -> (p1 as SavingsCoordinatorStateHolder).copy(shouldNavigateToMap = true)
        24 -> {
            p1 as Wr.a_2
            Unit
        }
        25 -> {
            p1 as Ir.b_2
            Unit
        }
        26 -> {
            // Ignores the string and always answers false; null passes the cast because the type
            // is nullable.
            p1 as String?
            false
        }
        27 -> {
            p1 as Gr.i_2
            Unit
        }
        28 -> {
            p1 as PasscodeBiometricsPreferences
            // Discards the incoming preferences and builds new ones with a null first value and
            // the tamper-response check on.
            PasscodeBiometricsPreferences(null, shouldCheckTamperResponse = true)
        }
        else -> {
            // Formats the error as its position followed by the quoted text, so a of 4 and text x
            // give "position 4: 'x'"; if b returns a non-string, the cast throws.
            val error = p1 as Ho.j_2
            "position ${error.a}: '${error.b.invoke() as String}'"
        }
    }
}
