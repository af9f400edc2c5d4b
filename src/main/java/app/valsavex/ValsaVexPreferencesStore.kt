package app.valsavex

import android.content.Context
import app.conversation.ConverterHolder
import app.errors.ErrorFallback
import app.json.Moshi
import app.localstorage.ValsaVexLocalStorage
import app.retry.RetryPolicy
import app.storage.ReadContext
import app.ui2.preferenceStore
import com.alleria.models.api.valsavex.ValsaVexPreferences

class ValsaVexPreferencesStore(
    private val context: Context,
    moshi: Moshi
) : ValsaVexLocalStorage {

    /**
     * Backed by the "ebt_cash_preferences" store and converted with Moshi, with an empty
     * ValsaVexPreferences() as the default.
     */
    private val preferences by preferenceStore(
        "ebt_cash_preferences",
        ConverterHolder(moshi, ValsaVexPreferences::class.java, ValsaVexPreferences()),
        RetryPolicy(ErrorFallback(29), 13)
    )

    override fun read(readContext: ReadContext) = Unit
}
