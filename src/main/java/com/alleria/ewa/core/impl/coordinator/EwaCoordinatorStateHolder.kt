package com.alleria.ewa.core.impl.coordinator

import app.coordinator.StateHolder
import app.ewa.main.AbstractCoordinatorState
import status.DetailType
import com.alleria.models.api.ewa.QualificationsInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelable coordinator state. The defaults describe a fresh flow: no backup balance, main screen
 * not yet shown, and no statuses or qualifications loaded.
 */
@Parcelize
data class EwaCoordinatorStateHolder(
    val isUsingBackupBalance: Boolean = false,
    val hasShownMain: Boolean = false,
    val walletStatus: AbstractCoordinatorState? = null,
    val directDepositStatus: DetailType? = null,
    val qualifications: QualificationsInfo? = null
) : StateHolder
{

}
