/*
 * Describes the rewards-programs JSON body: a required list of programs, each carrying a required
 * program_type read as DetailsKind.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel6.DetailsKind

@JsonClass(generateAdapter = true)
data class RewardsProgramsResponse(
    @Json(name = "programs") val programs: List<RewardsProgram>
) {
    @JsonClass(generateAdapter = true)
    data class RewardsProgram(
        @Json(name = "program_type") val programType: DetailsKind
    )
}
