/*
 * Keeps rewards preferences in a DataStore file serialized with Moshi, and implements
 * RewardsLocalStorage with read, replace-programs and reset operations. Every call goes through
 * the same Context extension delegate, so reads and writes share one store for the file name.
 */
package app.rewards5

import com.alleria.models.api.rewards.RewardsProgram
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.first
import serialization.MoshiSerializer

import com.squareup.moshi.Moshi

import android.content.Context

import com.alleria.models.api.rewards.RewardsPreferences

import app.rewards.RewardsLocalStorage

import app.tooltip.SwitchFunction

class RewardsPreferencesStore constructor(
    private val context: Context,
    moshi: Moshi,
) : RewardsLocalStorage {

    /**
     * When the file does not exist yet, the serializer's default RewardsPreferences() is what gets
     * read.
     */
    private val Context.preferencesStore: DataStore<RewardsPreferences> by dataStore(
        "rewards_preferences",
        MoshiSerializer(moshi, RewardsPreferences::class.java, RewardsPreferences()),
        // A corrupt file is replaced by default preferences (SwitchFunction kind 10).
        ReplaceFileCorruptionHandler { SwitchFunction(10)(it) as RewardsPreferences },
        // The migrations from the old shared preferences (SwitchFunction kind 11).
        { @Suppress("UNCHECKED_CAST") (SwitchFunction(11)(it) as List<DataMigration<RewardsPreferences>>) },
    )

    /**
     * first() suspends until the store has loaded, takes one value and stops collecting, so later
     * changes are not seen by the caller.
     */
    override suspend fun getRewardsPreferences(): RewardsPreferences = context.preferencesStore.data.first()

    override suspend fun saveRewardsPrograms(programs: List<RewardsProgram>) {
        // updateData applies the transform to the current stored value, so only rewardsPrograms
        // changes and every other field keeps its saved value.
        context.preferencesStore.updateData { it.copy(rewardsPrograms = programs) }
    }

    override suspend fun clearPendingRewardsRedemption() {
        // The current value is ignored and a default RewardsPreferences is written, so saved
        // rewards programs are cleared as well.
        context.preferencesStore.updateData { RewardsPreferences() }
    }
}
