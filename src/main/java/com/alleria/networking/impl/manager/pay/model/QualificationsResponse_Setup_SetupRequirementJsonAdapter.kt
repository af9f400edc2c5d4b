/*
 * Converts a setup requirement between JSON and SetupRequirement using the keys "items" and
 * "name". Both fields are required. fromJson walks the object once, routing each key by its index
 * in the options table to the list or string adapter, then builds the object only if both were
 * seen. toJson emits items before name, the same order as the options table.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup.SetupRequirement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QualificationsResponse_Setup_SetupRequirementJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SetupRequirement>() {
	private val options: Options = Options.of("items", "name")

	private val itemsAdapter: JsonAdapter<List<SetupRequirement.Item>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, SetupRequirement.Item::class.java), emptySet(), "items")

	private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

	override fun fromJson(reader: JsonReader): SetupRequirement {
		var items: List<SetupRequirement.Item>? = null
		var name: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns 0 for items, 1 for name and -1 for any other key; on -1 the name
			// is left unread, so skipName must run before skipValue.
			when (reader.selectName(options)) {
				0 -> items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
				1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If both keys are absent, items is checked first, so the error names items.
		return SetupRequirement(
				items = items
						?: throw missingProperty("items", "items", reader),
				name = name
						?: throw missingProperty("name", "name", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: SetupRequirement?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("items")
		itemsAdapter.toJson(writer, value.items)
		writer.name("name")
		nameAdapter.toJson(writer, value.name)
		writer.endObject()
	}

	override fun toString(): String = buildString(67) {
		append("GeneratedJsonAdapter(").append("QualificationsResponse.Setup.SetupRequirement").append(')')
	}
}
