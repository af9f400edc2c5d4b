package com.alleria.ewa.core.impl.main

import kotlinx.parcelize.Parcelize

/** Heads the time and attendance section: tracked earnings or hours at [organizationName]. */
@Parcelize
data class TimeAndAttendanceHeaderItem(
    val isEarningsBased: Boolean,
    val organizationName: String?
) : EwaCellElement()

/** One tracked day: its [icon], date [label] and the hours or amount shown as [value]. */
@Parcelize
data class TrackingEntryItem(
    val icon: Int,
    val label: String,
    val value: String
) : EwaCellElement()

/** Closes the tracking section with a note about [organizationName]; the ints are resource ids. */
@Parcelize
data class TrackingSummaryItem(
    val organizationName: String,
    val icon: Int,
    val title: Int,
    val message: Int
) : EwaCellElement()

/** Heads the transaction list when time and attendance is off. */
@Parcelize
data object TransactionsHeaderItem : EwaCellElement()
