package benefits

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.squareup.moshi.Moshi
import db.GalveMexLocalStorage
import serialization.MoshiSerializer

class BenefitsPreferencesStore(
  private val context: Context,
  moshi: Moshi
) : GalveMexLocalStorage {
  /**
   * A corrupt file is replaced by default preferences instead of failing reads. No migrations run.
   * DataStore allows one active instance per file name.
   */
  private val Context.preferences by dataStore(
    "benefits_marketplace_preferences",
    MoshiSerializer(moshi, GalveMexPreferences::class.java, GalveMexPreferences()),
    ReplaceFileCorruptionHandler { GalveMexPreferences() },
    { emptyList() },
  )

  override suspend fun clear() {
  }
}
