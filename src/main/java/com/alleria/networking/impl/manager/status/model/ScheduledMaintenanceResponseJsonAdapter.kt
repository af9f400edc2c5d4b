/*
 * Reads and writes ScheduledMaintenanceResponse as a JSON object with five required keys. Field
 * values go to three sub-adapters obtained from the Moshi instance at construction: a string
 * adapter shared by id and both window bounds, a TaskStatus adapter, and a list adapter that
 * applies the ComponentResponse adapter to each element. fromJson collects values into nullable
 * locals while scanning keys in any order, then checks them all after endObject.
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
import taskstatus.TaskStatus

internal class ScheduledMaintenanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledMaintenanceResponse>() {

  /**
   * Each key's position in this list is the index selectName returns, so the when branches below
   * depend on this order; reordering keys here would send values to the wrong fields.
   */
  private val options: SelectOptions = SelectOptions.of("id", "scheduled_for",
      "scheduled_until", "status", "components")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val statusAdapter: JsonAdapter<TaskStatus> = moshi.adapter(TaskStatus::class.java,
      emptySet(), "status")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can pick the ComponentResponse
   * adapter for each item.
   */
  private val componentsAdapter: JsonAdapter<List<ComponentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ComponentResponse::class.java),
      emptySet(), "components")

  override fun toString(): String = "GeneratedJsonAdapter(ScheduledMaintenanceResponse)"

  override fun fromJson(reader: JsonReader): ScheduledMaintenanceResponse {
    var id: String? = null
    var scheduledFor: String? = null
    var scheduledUntil: String? = null
    var status: TaskStatus? = null
    var components: List<ComponentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> scheduledFor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scheduledFor",
            "scheduled_for", reader)
        2 -> scheduledUntil = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scheduledUntil",
            "scheduled_until", reader)
        3 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        // An empty array is accepted and yields an empty list; only null or an absent key fails.
        4 -> components = componentsAdapter.fromJson(reader) ?: throw unexpectedNull("components",
            "components", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so if both id and status are absent, the
    // error names id.
    return ScheduledMaintenanceResponse(
      id = id ?: throw missingProperty("id", "id", reader),
      scheduledFor = scheduledFor ?: throw missingProperty("scheduledFor", "scheduled_for", reader),
      scheduledUntil = scheduledUntil ?: throw missingProperty("scheduledUntil", "scheduled_until",
          reader),
      status = status ?: throw missingProperty("status", "status", reader),
      components = components ?: throw missingProperty("components", "components", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ScheduledMaintenanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order with the same snake_case names that fromJson accepts.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("scheduled_for")
    stringAdapter.toJson(writer, value.scheduledFor)
    writer.name("scheduled_until")
    stringAdapter.toJson(writer, value.scheduledUntil)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.endObject()
  }
}
