package app.addresssearch

import android.os.Trace
import androidx.lifecycle.ViewModelStoreOwner as l0_2
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment
import host.AppHost
import layoutnode.MeasurePassDelegate
import node.NodeActions
import producer.defaultLifecycleOwnerProvider
import source.ValueSourceImpl
import state.StateOwner
import toggle.ToggleController
import toggle.ToggleNode

/**
 * Behaviour depends entirely on kind. Every branch casts target, so a target that does not match
 * the type its kind expects throws ClassCastException.
 */
class SwitchSupplier(
  val target: Any?,
  val kind: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (kind) {
      0 -> (target as defaultLifecycleOwnerProvider).invoke() as l0_2
      1 -> {
        val measurePassDelegate = target as MeasurePassDelegate
        // The layer is cleared before children are laid out. The finally block always closes the
        // trace section, even when layoutChildren throws.
        measurePassDelegate.layer = null
        Trace.beginSection("OnPositionedDispatch")
        try {
          measurePassDelegate.layoutChildren()
        } finally {
          Trace.endSection()
        }
        Unit
      }
      2 -> target as RaltaRelFragment
      // Kinds 3, 5, 9, 13 and every unlisted kind delegate to a nested SwitchSupplier. A chain of
      // suppliers therefore unwinds recursively until it reaches a kind that does not delegate.
      3 -> (target as SwitchSupplier).invoke() as l0_2
      4 -> target as LocationPasscodeFragment
      5 -> (target as SwitchSupplier).invoke() as l0_2
      6 -> {
        val toggled = (target as ToggleController).toggled
        // Flips the stored flag; a null or non-Boolean value makes the cast throw.
        toggled.setValue(!(toggled.getValue() as Boolean))
        Unit
      }
      7 -> {
        NodeActions.refresh(target as ToggleNode)
        Unit
      }
      8 -> target as AccountTypeSelectionFragment
      9 -> (target as SwitchSupplier).invoke() as l0_2
      10 -> (target as StateOwner).owner.source.current()
      11 -> (target as AppHost).lookup(125)
      12 -> target as BusinessTypeSelectionFragment
      13 -> (target as SwitchSupplier).invoke() as l0_2
      // Any Number is accepted and narrowed to Float, so a Double of 1.5 becomes 1.5f.
      14 -> ((target as ValueSourceImpl).provider.current() as Number).toFloat()
      15 -> target as DobEntryFragment
      else -> (target as SwitchSupplier).invoke() as l0_2
    }
  }
}
