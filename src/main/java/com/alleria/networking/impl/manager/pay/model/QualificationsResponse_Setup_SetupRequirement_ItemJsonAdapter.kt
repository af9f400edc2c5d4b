/*
 * Maps a setup requirement item to and from a JSON object with four required strings and an
 * optional verified flag. One string adapter serves detailed_message, message, name and value, and
 * a nullable Boolean adapter serves verified. Of these fields, only detailedMessage has a Kotlin
 * name that differs from its JSON key. fromJson collects each field into a local and checks
 * presence while constructing Item, and toJson writes all five keys in options order.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup.SetupRequirement.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QualificationsResponse_Setup_SetupRequirement_ItemJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Item>() {
	private val options: Options = Options.of("detailed_message", "message", "name", "value", "verified")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"detailedMessage")

	/**
	 * Boolean::class.javaObjectType asks for the boxed type, so a JSON null reads back as null
	 * rather than failing.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
			"verified")

	override fun fromJson(reader: JsonReader): Item {
		var detailedMessage: String? = null
		var message: String? = null
		var name: String? = null
		var value__: String? = null
		var verified: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> detailedMessage = stringAdapter.fromJson(reader)
						?: throw unexpectedNull("detailedMessage", "detailed_message", reader)
				1 -> message = stringAdapter.fromJson(reader)
						?: throw unexpectedNull("message", "message", reader)
				2 -> name = stringAdapter.fromJson(reader)
						?: throw unexpectedNull("name", "name", reader)
				// Errors for this key report value__ as the property name beside the JSON key
				// value.
				3 -> value__ = stringAdapter.fromJson(reader)
						?: throw unexpectedNull("value__", "value", reader)
				// There is no null check here: verified may be absent or null, and both leave it
				// null in the built Item.
				4 -> verified = booleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required fields are checked in constructor-argument order, so the first missing one in
		// that order is the one reported.
		return Item(
				detailedMessage = detailedMessage
						?: throw missingProperty("detailedMessage", "detailed_message", reader),
				message = message
						?: throw missingProperty("message", "message", reader),
				name = name
						?: throw missingProperty("name", "name", reader),
				value = value__
						?: throw missingProperty("value__", "value", reader),
				verified = verified
		)
	}

	override fun toJson(writer: JsonWriter, value: Item?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("detailed_message")
		stringAdapter.toJson(writer, value.detailedMessage)
		writer.name("message")
		stringAdapter.toJson(writer, value.message)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("value")
		stringAdapter.toJson(writer, value.value)
		writer.name("verified")
		booleanAdapter.toJson(writer, value.verified)
		writer.endObject()
	}

	override fun toString(): String = buildString(72) {
		append("GeneratedJsonAdapter(").append("QualificationsResponse.Setup.SetupRequirement.Item")
				.append(')')
	}
}
