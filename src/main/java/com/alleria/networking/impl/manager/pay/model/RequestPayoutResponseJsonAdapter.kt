/*
 * Reads and writes RequestPayoutResponse, whose single status field is optional with a default of
 * null. fromJson tracks in a bitmask whether status appeared. If it did, the primary constructor
 * is called; otherwise a reflective constructor that takes the mask applies the declared default.
 * That constructor is looked up once and cached in constructorRef.
 */
package com.alleria.networking.impl.manager.pay.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class RequestPayoutResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RequestPayoutResponse>() {
	private val options: Options = Options.of("status")

	private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"status")

	@Volatile
	private var constructorRef: Constructor<RequestPayoutResponse>? = null

	override fun fromJson(reader: JsonReader): RequestPayoutResponse {
		var status: String? = null
		// All bits set means every parameter still uses its default; bit 0 stands for status.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					status = statusAdapter.fromJson(reader)
					mask0 = mask0 and 0x0001.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: with status present the mask is -1 with bit 0 cleared, 0xfffffffe, so even an
		// explicit JSON null goes straight to the constructor.
		if (mask0 == 0xfffffffe.toInt()) {
			return RequestPayoutResponse(status)
		} else {
			@Suppress("UNCHECKED_CAST")
			var localConstructor: Constructor<RequestPayoutResponse>? =
					this.constructorRef
			if (localConstructor == null) {
				localConstructor = RequestPayoutResponse::class.java.getDeclaredConstructor(
						String::class.java,
						Int::class.javaPrimitiveType,
						DefaultConstructorMarker::class.java)
				this.constructorRef = localConstructor
			}
			return localConstructor.newInstance(
					status,
					mask0,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value: RequestPayoutResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		statusAdapter.toJson(writer, value.status)
		writer.endObject()
	}

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("RequestPayoutResponse").append(')') }
}
