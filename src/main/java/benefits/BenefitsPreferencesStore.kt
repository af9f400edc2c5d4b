/*
 * Keeps the benefits-marketplace preferences in a DataStore file, serialised with Moshi, and
 * exposes a read and an update of the intro-seen flag.
 */
package benefits

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.squareup.moshi.Moshi
import db.GalveMexLocalStorage
import kotlinx.coroutines.flow.first
import serialization.MoshiSerializer

class BenefitsPreferencesStore(
  private val context: Context,
  moshi: Moshi
) : GalveMexLocalStorage {
  /**
   * On a corrupt file the contents are replaced with default preferences, and no migrations are
   * registered.
   */
  private val Context.preferences by dataStore(
    "benefits_marketplace_preferences",
    MoshiSerializer(moshi, GalveMexPreferences::class.java, GalveMexPreferences()),
    ReplaceFileCorruptionHandler { GalveMexPreferences() },
    { emptyList() },
  )

  /** The stored preferences (defaults until something is saved). */
  suspend fun getPreferences(): GalveMexPreferences = context.preferences.data.first()

  /** Records whether the user has got through the marketplace intro. */
  suspend fun setHasSeenGalveMexIntro(seen: Boolean) {
    // updateData applies the copy atomically, changing only the intro flag and leaving every other
    // field as it was.
    context.preferences.updateData { it.copy(hasSeenGalveMexIntro = seen) }
  }

  override suspend fun clear() {
  }
}
