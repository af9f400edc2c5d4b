/*
 * Provides one shared semantics block that leaves the configuration unchanged.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsConfiguration as k_2

internal object EmptySemanticsBlock : Function1<k_2, Unit> {
  override fun invoke(p1: k_2) {}
}
