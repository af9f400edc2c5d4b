package app.wallet

import app.model.ApiError
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest

/**
 * The signed-in wallet's network calls behind WalletManagerRepository (card controls, ATM limits,
 * organization settings, Persona links). No service in this build declares their endpoints, so
 * nothing implements this interface yet.
 */
internal interface WalletManager {
    suspend fun updateControls(request: ControlsRequest): Either<Unit, ApiError>

    suspend fun getAtmLimits(): Either<List<AtmLimit>, ApiError>

    suspend fun getOrganizationSettings(organizationId: String): Either<OrganizationSettings, ApiError>

    suspend fun getPersonaUris(
        instantCardUser: Boolean,
        usingLocationLink: Boolean,
        passcodeConfirmed: Boolean,
        redirectUrl: String,
        userToken: String?,
    ): Either<KycUris, ApiError>
}
