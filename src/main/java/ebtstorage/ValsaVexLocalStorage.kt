package ebtstorage

import com.alleria.models.api.valsavex.ValsaVexPreferences
import data.session.SessionStorage

/** The EBT (ValsaVex) preferences kept on the device, such as whether the intro tour was seen. */
interface ValsaVexLocalStorage : SessionStorage {
    /** The stored preferences (an empty ValsaVexPreferences() when nothing was stored). */
    suspend fun getPreferences(): ValsaVexPreferences
}
