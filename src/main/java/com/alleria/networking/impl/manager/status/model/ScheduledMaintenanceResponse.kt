/*
 * Models one scheduled maintenance entry, keeping its window bounds as unparsed strings mapped
 * from snake_case JSON keys, along with its status and affected components.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import taskstatus.TaskStatus

@JsonClass(generateAdapter = true)
internal data class ScheduledMaintenanceResponse(
  val id: String,
  @Json(name = "scheduled_for") val scheduledFor: String,
  @Json(name = "scheduled_until") val scheduledUntil: String,
  val status: TaskStatus,
  val components: List<ComponentResponse>,
)
