/*
 * Forwards each SuspendSource call one-to-one, with no state, caching or mapping of its own. The
 * two wallet preference calls go to local storage. The controls, ATM limit, organization settings
 * and Persona link calls go to the wallet manager. walletManager is exposed as a plain JVM field
 * to other code in the module.
 */
package app.preauth

import app.suspend.SuspendSource
import app.wallet.WalletManager
import app.walletstorage.WalletLocalStorage
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest

/**
 * Implements SuspendSource over the given manager (network calls) and storage (wallet preferences).
 */
internal class WalletManagerRepository(
    @JvmField internal val walletManager: WalletManager,
    private val walletLocalStorage: WalletLocalStorage,
) : SuspendSource {

    override suspend fun getWalletPreferences() = walletLocalStorage.getWalletPreferences()

    override suspend fun updateWalletPreferences(transform: (WalletPreferences) -> WalletPreferences) =
        walletLocalStorage.updateWalletPreferences(transform)

    override suspend fun updateControls(request: ControlsRequest) = walletManager.updateControls(request)

    override suspend fun getAtmLimits() = walletManager.getAtmLimits()

    override suspend fun getOrganizationSettings(organizationId: String) =
        walletManager.getOrganizationSettings(organizationId)

    /**
     * All five arguments, including the nullable userToken, are passed on in the same order.
     */
    override suspend fun getPersonaUris(
        instantCardUser: Boolean,
        usingLocationLink: Boolean,
        passcodeConfirmed: Boolean,
        redirectUrl: String,
        userToken: String?,
    ) = walletManager.getPersonaUris(instantCardUser, usingLocationLink, passcodeConfirmed, redirectUrl, userToken)
}
