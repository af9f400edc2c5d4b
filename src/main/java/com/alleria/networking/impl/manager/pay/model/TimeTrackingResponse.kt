/*
 * Models a time-tracking reply: an optional list of entries, each a date string with a Double
 * hours value.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeTrackingResponse(
	@Json(name = "tracked_times") val timeTracking: List<TimeTrackingResponseItem>?
) {
	@JsonClass(generateAdapter = true)
	data class TimeTrackingResponseItem(
		@Json(name = "date") val date: String,
		@Json(name = "hours") val hours: Double
	)
}
