package com.alleria.ewa.core.impl.main

import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import kotlinx.parcelize.Parcelize

/**
 * Both fields are written to the Parcel, so QualificationsInput must itself be parcelable.
 */
@Parcelize
data class NavigateToQualifications(
    val input: QualificationsInput,
    val addToBackstack: Boolean
) : EwaMainViewState
