/*
 * Base for qualifications view states, where each subclass fixes the resources and flags. Only the
 * subclass's own constructor properties take part in data-class equality.
 */
package qualifications.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.coordinator.ViewState

internal abstract class QualificationsState(
  @DrawableRes val iconRes: Int?,
  @StringRes open val titleRes: Int,
  @StringRes val messageRes: Int,
  @StringRes val buttonRes: Int,
  qualifications: ItemList<Qualification>,
  val showAction: Boolean,
  val showDetails: Boolean,
) : ViewState {

  abstract val qualifications: ItemList<Qualification>
}
