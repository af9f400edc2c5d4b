/*
 * Parcelable, immutable snapshot of coordinator progress: backup balance use, whether main was
 * shown, wallet and direct deposit statuses, and full and pending qualifications; unset fields
 * default to false or null.
 */
package com.alleria.ewa.core.impl.coordinator

import app.coordinator.StateHolder
import com.alleria.models.api.ewa.QualificationsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class EwaCoordinatorStateHolder(
    val isUsingBackupBalance: Boolean = false,
    val hasShownMain: Boolean = false,
    val walletStatus: WalletStatus? = null,
    val directDepositStatus: DirectDepositStatus? = null,
    val qualifications: QualificationsInfo? = null,
    /** Qualifications whose setup flow (wallet, direct deposit) is still pending. */
    val pendingQualifications: QualificationsInfo? = null
) : StateHolder
{

}
