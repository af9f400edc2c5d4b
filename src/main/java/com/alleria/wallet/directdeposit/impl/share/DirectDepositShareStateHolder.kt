package com.alleria.wallet.directdeposit.impl.share

import java.io.File
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

/**
 * Parcelable state of the direct deposit share flow.
 */
@Parcelize
data class DirectDepositShareStateHolder(
    val isSimplifiedFlowForSubmissionOnly: Boolean = false,
    val isMinor: Boolean = false,
    val orgDDFormAutoEmail: Boolean = false,
    val signature: String? = null,
    val generatedPdfFormFile: File? = null,
    val cacheDir: File? = null,
    val percentSelected: Int? = 100,
    val amountEntered: Int? = null,
    val isNoLocationFlow: Boolean = false,
    val hasPayrollIntegration: Boolean = false,
    val hasAchInfo: Boolean = false,
) : StateHolder
