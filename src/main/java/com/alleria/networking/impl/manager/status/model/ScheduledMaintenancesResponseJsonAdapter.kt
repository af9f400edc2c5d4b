/*
 * Parses and writes the outer maintenance payload, an object whose only recognised key is
 * scheduled_maintenances. Moshi's list adapter passes each array element to the
 * ScheduledMaintenanceResponse adapter, so an element with a missing or null required field aborts
 * the whole parse. Other top-level keys are skipped.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options as SelectOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ScheduledMaintenancesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledMaintenancesResponse>() {

  private val options: SelectOptions = SelectOptions.of("scheduled_maintenances")

  /**
   * Built once per adapter instance, so repeated parses reuse the same nested list and element
   * adapters.
   */
  private val scheduledMaintenanceResponsesAdapter: JsonAdapter<List<ScheduledMaintenanceResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ScheduledMaintenanceResponse::class.java), emptySet(), "scheduledMaintenanceResponses")

  override fun toString(): String = "GeneratedJsonAdapter(ScheduledMaintenancesResponse)"

  override fun fromJson(reader: JsonReader): ScheduledMaintenancesResponse {
    var scheduledMaintenanceResponses: List<ScheduledMaintenanceResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scheduledMaintenanceResponses = scheduledMaintenanceResponsesAdapter.fromJson(reader)
            ?: throw unexpectedNull("scheduledMaintenanceResponses", "scheduled_maintenances",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array in full, so unknown keys with structured
          // values do not derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {} reaches here with the list still null and fails, whereas an empty array gives
    // an empty list.
    return ScheduledMaintenancesResponse(
      scheduledMaintenanceResponses = scheduledMaintenanceResponses ?: throw
          missingProperty("scheduledMaintenanceResponses", "scheduled_maintenances", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ScheduledMaintenancesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduled_maintenances")
    scheduledMaintenanceResponsesAdapter.toJson(writer, value.scheduledMaintenanceResponses)
    writer.endObject()
  }
}
