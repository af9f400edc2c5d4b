package app.platform

import app.preauth.SupportRepository
import app.support2.SupportPreferencesUpdater
import data.session.SessionRepository

/**
 * Resets the app's Zendesk sign-in: the stored Zendesk JWT and the "user is authenticated with
 * Zendesk" flag of the support preferences.
 *
 * R8 had merged this class with library code that the served libraries hold themselves (CameraX's
 * Camera2 capture-result view, Play Core's in-app review request, kotlin-reflect's Java annotation
 * lookup, Firebase measurement logging); those members are the libraries' own and nothing in the
 * app calls them under this name, so only the app's part stands here.
 */
class PlatformAdapter(
    // The encrypted key-value store (EncryptedPreferencesStore) that holds the Zendesk JWT.
    private val encryptedPreferencesManager: SessionRepository,
    private val supportRepository: SupportRepository,
) {

    /**
     * The token is overwritten first, so it stays cleared even if the repository update fails or
     * is cancelled.
     */
    suspend fun clearJwt() {
        encryptedPreferencesManager.refreshSession("ZENDESK_JWT", "")
        supportRepository.saveSupportData(SupportPreferencesUpdater.disabledUpdate)
    }
}
