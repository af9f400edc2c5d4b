/*
 * Builds a ConstraintLayout constraint block that links an element's top to parentRef's top. In
 * mode 0 it also links the bottom to the layout parent's bottom and stretches the height to fill
 * between the two.
 */
package app.wallet.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainConstraint(
  private val parentRef: ConstrainedLayoutReference,
  private val mode: Int,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    when (mode) {
      0 -> {
        constrainScope.top.linkTo(parentRef.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.height = Dimension.fillToConstraints
      }

      else -> constrainScope.top.linkTo(parentRef.top)
    }
  }
}
