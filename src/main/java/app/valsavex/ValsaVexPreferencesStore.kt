/*
 * Reads ValsaVexPreferences from a DataStore file named "ebt_cash_preferences", serialized with
 * Moshi.
 */
package app.valsavex

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.alleria.models.api.valsavex.ValsaVexPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import ebtstorage.ValsaVexLocalStorage
import serialization.MoshiSerializer

class ValsaVexPreferencesStore(
    private val context: Context,
    moshi: Moshi
) : ValsaVexLocalStorage {

    /**
     * Backed by the "ebt_cash_preferences" store and converted with Moshi, with an empty
     * ValsaVexPreferences() as the default.
     */
    private val Context.preferences by dataStore(
        "ebt_cash_preferences",
        MoshiSerializer(moshi, ValsaVexPreferences::class.java, ValsaVexPreferences()),
        ReplaceFileCorruptionHandler { ValsaVexPreferences() },
        { emptyList() },
    )

    /**
     * Does nothing, so the stored preferences are left unchanged.
     */
    override suspend fun clear() = Unit

    /**
     * Suspends for the first value of data, which is the stored preferences, or the empty default
     * when nothing is stored or a corrupt file was replaced.
     */
    override suspend fun getPreferences(): ValsaVexPreferences = context.preferences.data.first()
}
