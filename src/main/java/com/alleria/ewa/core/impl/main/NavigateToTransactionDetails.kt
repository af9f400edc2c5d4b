package com.alleria.ewa.core.impl.main

import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.parcelize.Parcelize

/**
 * The transaction is written into the Parcel, so EwaTransaction must be parcelable.
 */
@Parcelize
data class NavigateToTransactionDetails(val transaction: EwaTransaction) : EwaMainViewState
