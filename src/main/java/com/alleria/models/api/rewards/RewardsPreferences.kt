/*
 * Moshi-serialized model holding a list of RewardsProgramType values, which is empty when the JSON
 * omits the list.
 */
package com.alleria.models.api.rewards

import app.parcel6.DetailsKind as RewardsProgramType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsPreferences(
    val rewardsPrograms: List<RewardsProgramType> = emptyList()
)
