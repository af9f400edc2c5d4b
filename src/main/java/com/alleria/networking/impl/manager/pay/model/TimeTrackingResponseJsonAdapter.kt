/*
 * Reads and writes TimeTrackingResponse, whose one field under the key tracked_times is a nullable
 * list. That list is decoded by a list adapter for TimeTrackingResponseItem obtained from the
 * Moshi instance. fromJson never throws for a missing or null list: both leave the field null.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class TimeTrackingResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimeTrackingResponse>() {
	private val options: Options = Options.of("tracked_times")

	private val timeTrackingAdapter: JsonAdapter<List<TimeTrackingResponse.TimeTrackingResponseItem>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					TimeTrackingResponse.TimeTrackingResponseItem::class.java), emptySet(), "timeTracking")

	override fun fromJson(reader: JsonReader): TimeTrackingResponse {
		var timeTracking: List<TimeTrackingResponse.TimeTrackingResponseItem>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// There is no null check here: an explicit null and a later duplicate key both
				// just replace the local, and the last value read wins.
				0 -> timeTracking = timeTrackingAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TimeTrackingResponse(
				timeTracking = timeTracking
		)
	}

	override fun toJson(writer: JsonWriter, value: TimeTrackingResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("tracked_times")
		timeTrackingAdapter.toJson(writer, value.timeTracking)
		writer.endObject()
	}

	/**
	 * 42 is the exact length of the built text.
	 */
	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("TimeTrackingResponse").append(')')
	}
}
