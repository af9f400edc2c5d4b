/*
 * Converts TimeTrackingRequest to and from JSON with the keys user_id, location_id and
 * use_current_pay_period. The two ids are required and non-null, and one string adapter reads
 * both. The flag is optional and falls back to the constructor default. fromJson records in mask0
 * whether the flag was read, then either calls the constructor directly or, through a cached
 * reflective constructor taking the mask, lets the default apply.
 */
package com.alleria.networking.impl.manager.pay.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TimeTrackingRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimeTrackingRequest>() {
	private val options: Options = Options.of("user_id", "location_id",
			"use_current_pay_period")

	private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"userId")

	private val useCurrentPayPeriodAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "useCurrentPayPeriod")

	@Volatile
	private var constructorRef: Constructor<TimeTrackingRequest>? = null

	override fun fromJson(reader: JsonReader): TimeTrackingRequest {
		// Starts as false, not null, because the reflective call passes it to a primitive boolean
		// parameter; when bit 2 of the mask stays set, the constructor ignores this placeholder
		// and uses true.
		var useCurrentPayPeriod: Boolean? = false
		var userId: String? = null
		var locationId: String? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					userId = userIdAdapter.fromJson(reader)
					if (userId == null) {
						throw unexpectedNull("userId", "user_id",
								reader)
					}
				}
				1 -> {
					locationId = userIdAdapter.fromJson(reader)
					if (locationId == null) {
						throw unexpectedNull("locationId", "location_id",
								reader)
					}
				}
				2 -> {
					useCurrentPayPeriod = useCurrentPayPeriodAdapter.fromJson(reader)
					if (useCurrentPayPeriod == null) {
						throw unexpectedNull("useCurrentPayPeriod",
								"use_current_pay_period", reader)
					}
					// Bit 2 matches the third constructor parameter; only this field has a
					// default, so only it touches the mask.
					mask0 = mask0 and 0x0004.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: with the flag present the mask is -1 with bit 2 cleared, 0xfffffffb, so all
		// three values are passed directly. With the flag absent the mask stays -1 and the
		// reflective path is taken.
		if (mask0 == 0xfffffffb.toInt()) {
			return TimeTrackingRequest(
					userId = userId ?: throw missingProperty("userId", "user_id", reader),
					locationId = locationId ?: throw missingProperty("locationId", "location_id", reader),
					useCurrentPayPeriod = useCurrentPayPeriod!!
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			var localConstructor: Constructor<TimeTrackingRequest>? = this.constructorRef
			// Concurrent callers may each repeat the lookup; the field is volatile so a stored
			// constructor becomes visible to other threads.
			if (localConstructor == null) {
				localConstructor = TimeTrackingRequest::class.java.getDeclaredConstructor(
						String::class.java,
						String::class.java,
						Boolean::class.javaPrimitiveType,
						Int::class.javaPrimitiveType,
						DefaultConstructorMarker::class.java)
				this.constructorRef = localConstructor
			}
			return localConstructor.newInstance(
					userId ?: throw missingProperty("userId", "user_id", reader),
					locationId ?: throw missingProperty("locationId", "location_id", reader),
					useCurrentPayPeriod,
					mask0,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value: TimeTrackingRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("user_id")
		userIdAdapter.toJson(writer, value.userId)
		writer.name("location_id")
		userIdAdapter.toJson(writer, value.locationId)
		writer.name("use_current_pay_period")
		useCurrentPayPeriodAdapter.toJson(writer, value.useCurrentPayPeriod)
		writer.endObject()
	}

	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("TimeTrackingRequest").append(')')
	}
}
