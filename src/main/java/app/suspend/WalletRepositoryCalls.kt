package app.suspend

import app.model.ApiError
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest

/**
 * The wallet calls the screens make through SuspendSource (app.preauth.WalletManagerRepository is
 * the implementation): the stored wallet preferences, card controls and ATM limits, the
 * organization's settings and the Persona (KYC) links.
 */
internal interface WalletRepositoryCalls {
    /** The stored wallet preferences (e.g. the last daily ATM withdrawal limit). */
    suspend fun getWalletPreferences(): WalletPreferences

    /** Replaces the stored wallet preferences with [transform]'s result. */
    suspend fun updateWalletPreferences(transform: (WalletPreferences) -> WalletPreferences)

    /** Changes a card control (e.g. the daily ATM withdrawal limit). */
    suspend fun updateControls(request: ControlsRequest): Either<Unit, ApiError>

    /** The card's ATM withdrawal limits (daily and monthly). */
    suspend fun getAtmLimits(): Either<List<AtmLimit>, ApiError>

    suspend fun getOrganizationSettings(organizationId: String): Either<OrganizationSettings, ApiError>

    /**
     * The Persona verification links for onboarding; [redirectUrl] is where Persona returns to and
     * [userToken] the token of a user who has none stored yet.
     */
    suspend fun getPersonaUris(
        instantCardUser: Boolean,
        usingLocationLink: Boolean,
        passcodeConfirmed: Boolean,
        redirectUrl: String,
        userToken: String?,
    ): Either<KycUris, ApiError>
}
