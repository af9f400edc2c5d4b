/*
 * Per-location settings parsed from JSON. isBackupBalance is true only when ewaType equals one
 * literal, and DEFAULT gives an empty location id with type "OFF" and the flag off.
 */
package com.alleria.models.api.ewa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationSettings(
    val locationId: String,
    val ewaType: String,
    val useTimeAndAttendanceForPay: Boolean
) {
    val isBackupBalance: Boolean
        get() = ewaType == "BACKUP_BALANCE"

    companion object {
        @JvmField
        val DEFAULT = LocationSettings("", "OFF", false)
    }
}
