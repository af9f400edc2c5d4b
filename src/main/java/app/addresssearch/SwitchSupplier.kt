package app.addresssearch

import androidx.lifecycle.ViewModelStoreOwner as l0_2
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment

/**
 * Behaviour depends entirely on kind (kinds 1, 6, 7, 10, 11 and 14, Compose's own lambdas that no
 * app file builds, were removed). Every branch casts target, so a target that does not match
 * the type its kind expects throws ClassCastException.
 */
class SwitchSupplier(
  val target: Any?,
  val kind: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (kind) {
      0 -> (target as () -> Any?).invoke() as l0_2
      2 -> target as RaltaRelFragment
      // Kinds 3, 5, 9, 13 and every unlisted kind delegate to a nested SwitchSupplier. A chain of
      // suppliers therefore unwinds recursively until it reaches a kind that does not delegate.
      3 -> (target as SwitchSupplier).invoke() as l0_2
      4 -> target as LocationPasscodeFragment
      5 -> (target as SwitchSupplier).invoke() as l0_2
      8 -> target as AccountTypeSelectionFragment
      9 -> (target as SwitchSupplier).invoke() as l0_2
      12 -> target as BusinessTypeSelectionFragment
      13 -> (target as SwitchSupplier).invoke() as l0_2
      15 -> target as DobEntryFragment
      else -> (target as SwitchSupplier).invoke() as l0_2
    }
  }
}
