/*
 * Default qualifications state with fixed texts and the continue label, which hides the action
 * block but shows the help button.
 */
package qualifications.ui

import com.alleria.ewa.core.impl.R
import kotlinx.collections.immutable.ImmutableList as ItemList

internal data class Qualifications(
  override val qualifications: ItemList<Qualification>
) : QualificationsState(
  iconRes = null,
  titleRes = R.string.account_qualif_qualifications_title,
  messageRes = R.string.account_qualif_qualifications_message,
  buttonRes = R.string.action_continue,
  qualifications = qualifications,
  showAction = false,
  showDetails = true,
)
