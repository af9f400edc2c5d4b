package com.alleria.designsystem.api.compose.composite.inputs

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * Past and Future default to LocalDate.now() when constructed, so a parcelled instance keeps that
 * date rather than reading today's again on restore.
 */
sealed interface DatePickerDateType: Parcelable {

    /**
     * Describes a calendar type that displays all dates.
     */
    @Parcelize
    data object All: DatePickerDateType

    /**
     * Describes a calendar type that displays dates up to the max parameter.
     *
     * @param maxDate Maximum displayable date for a calendar.
     */
    @Parcelize
    data class Past(val maxDate: LocalDate = LocalDate.now()): DatePickerDateType

    /**
     * Describes a calendar type that displays dates from the min parameter on.
     *
     * @param minDate Minimum displayable date for a calendar.
     */
    @Parcelize
    data class Future(val minDate: LocalDate = LocalDate.now()): DatePickerDateType
}
