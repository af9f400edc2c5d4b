/*
 * Parcelable input for the main screen, carrying its starting qualifications.
 */
package com.alleria.ewa.core.impl.main

import app.coordinator.ScreenInput
import com.alleria.models.api.ewa.QualificationsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class EwaMainInput(
    val qualifications: QualificationsInfo
) : ScreenInput
