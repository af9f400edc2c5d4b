/*
 * Builds shared constraint and semantics lambdas chosen by mode. Mode 0 links the top to the
 * parent and centres horizontally. Any mode above 1 links the top 96dp below the parent's top.
 */
package app.wallet.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Mode 1 is applied to a semantics receiver, the other modes to a ConstrainScope
class ConstraintModifier(private val mode: Int) : (Any) -> Unit {
  /**
   * Receivers are cast without checks, so a receiver of the wrong type for the mode throws
   * ClassCastException.
   */
  override fun invoke(receiver: Any) {
    when (mode) {
      0 -> {
        val constrainScope = receiver as ConstrainScope
        val parent = constrainScope.parent
        constrainScope.top.linkTo(parent.top)
        constrainScope.centerHorizontallyTo(parent)
      }
      1 -> (receiver as SemanticsPropertyReceiver).heading()
      else -> {
        val constrainScope = receiver as ConstrainScope
        constrainScope.top.linkTo(constrainScope.parent.top, 96.dp)
      }
    }
  }

  companion object {
    @JvmField
    val TopCentered = ConstraintModifier(0)

    @JvmField
    val Heading = ConstraintModifier(1)

    @JvmField
    val TopOffset = ConstraintModifier(2)
  }
}
