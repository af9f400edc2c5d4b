/*
 * Qualifications state for an unavailable backup balance: a fire icon, a fixed title and message,
 * the apply action shown and the help button hidden.
 */
package qualifications.ui

import com.alleria.ewa.core.impl.R
import kotlinx.collections.immutable.ImmutableList as ItemList

internal data class BackupBalanceUnavailable(
  override val qualifications: ItemList<Qualification>,
) : QualificationsState(
  iconRes = R.drawable.ic_qualifications_fire,
  titleRes = R.string.account_qualif_promised_balance_not_avail_title,
  messageRes = R.string.account_qualif_promised_balance_not_avail_message,
  buttonRes = R.string.action_apply,
  qualifications = qualifications,
  showAction = true,
  showDetails = false,
)
