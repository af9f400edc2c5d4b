/*
 * Reads and writes a JSON object whose only known key, "requirements", holds a list decoded by a
 * list adapter for SetupRequirement elements obtained from the Moshi instance. The options table
 * and that adapter are built once in the constructor. fromJson matches keys against the table and
 * insists the list is present and non-null, and toJson writes the same key back.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QualificationsResponse_SetupJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Setup>() {
	private val options: Options =
			Options.of("requirements")

	private val requirementsAdapter: JsonAdapter<List<Setup.SetupRequirement>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					Setup.SetupRequirement::class.java), emptySet(), "requirements")

	override fun fromJson(reader: JsonReader): Setup {
		var requirements: List<Setup.SetupRequirement>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A later duplicate key overwrites an earlier one; an explicit JSON null throws
				// here at once instead of waiting for the presence check.
				0 -> requirements = requirementsAdapter.fromJson(reader)
						?: throw unexpectedNull("requirements", "requirements", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// This check runs only after endObject, so an object without the key fails once it has
		// been fully read.
		return Setup(
				requirements = requirements ?: throw missingProperty("requirements", "requirements", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: Setup?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("requirements")
		requirementsAdapter.toJson(writer, value.requirements)
		writer.endObject()
	}

	override fun toString(): String = buildString(50) {
		append("GeneratedJsonAdapter(").append("QualificationsResponse.Setup").append(')')
	}
}
