/*
 * Holds the support-hours screen's UI state: today's hours text, weekday rows, an open-now flag
 * and the dial string.
 */
package app.torredor

import app.coordinator.ViewState
import app.messaging.TextSource
import kotlinx.collections.immutable.ImmutableList

data class TorreDorViewState(
    val todayRangeText: TextSource,
    val daySupportInfoList: ImmutableList<DaySupportInfo>,
    val isTorreDorAvailableNow: Boolean,
    val phoneNumber: String,
) : ViewState
