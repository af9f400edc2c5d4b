/*
 * Qualifications state for an available backup balance: no icon, a title chosen by the caller, and
 * both the apply action and the help button shown.
 */
package qualifications.ui

import com.alleria.ewa.core.impl.R
import kotlinx.collections.immutable.ImmutableList as ItemList

internal data class BackupBalanceAvailable(
  override val qualifications: ItemList<Qualification>,
  override val titleRes: Int,
) : QualificationsState(
  iconRes = null,
  titleRes = titleRes,
  messageRes = R.string.account_qualif_promised_balance_message,
  buttonRes = R.string.action_apply,
  qualifications = qualifications,
  showAction = true,
  showDetails = true,
)
