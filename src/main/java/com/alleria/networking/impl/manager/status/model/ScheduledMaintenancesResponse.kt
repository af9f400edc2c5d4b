/*
 * Wraps the top-level JSON object, exposing its scheduled_maintenances array as a list of
 * maintenance entries.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ScheduledMaintenancesResponse(
  @Json(name = "scheduled_maintenances") val scheduledMaintenanceResponses:
      List<ScheduledMaintenanceResponse>,
)
