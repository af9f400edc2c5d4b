package app.rewards5

import A3.RetryPolicy

import C2.DataStore
import C2.StoreRequest

import L3.ConverterHolder

import Xl.Moshi

import android.content.Context

import com.alleria.models.api.rewards.RewardsPreferences

import kb.RewardsLocalStorage

import app.ui2.dataStore

import app.tooltip.SwitchFunction

/**
 * Rewards local storage kept in a DataStore file named "rewards_preferences".
 */
class RewardsPreferencesStore constructor(
    private val context: Context,
    moshi: Moshi,
) : RewardsLocalStorage {

    /**
     * The converter gets Moshi, the target class and a default-constructed RewardsPreferences().
     */
    private val Context.preferencesStore: DataStore<RewardsPreferences> by dataStore(
        "rewards_preferences",
        ConverterHolder(moshi, RewardsPreferences::class.java, RewardsPreferences()),
        RetryPolicy(SwitchFunction(10), 13),
        SwitchFunction(11),
    )

    override suspend fun clearPendingRewardsRedemption() {
        context.preferencesStore.updateData(StoreRequest(2, 11, null))
    }
}
