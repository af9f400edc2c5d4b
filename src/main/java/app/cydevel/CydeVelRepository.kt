/*
 * Wraps each service call, turning a successful reply into app model values and passing a failure
 * back unchanged. Each method awaits one service call, casts the success value to that call's
 * reply type and maps it. No state is kept between calls, so they can run in any order.
 */
package app.cydevel

import app.model.Failure
import app.model.Success
import com.alleria.models.api.mastercard.Merchant
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.impl.manager.wallet.account.model.KycStatusResponse
import com.alleria.networking.impl.manager.wallet.model.KycUrisResponse
import com.alleria.networking.impl.manager.wallet.p2.model.StoreLocationsPageResponse

internal class CydeVelRepository(private val cydeVelService: CydeVelService) {

    /**
     * The inquiry id, null included, is handed to the service as is. Only the success branch is
     * converted, so callers see the service's own Failure.
     */
    suspend fun getKycStatus(inquiryId: String?) = when (val response = cydeVelService.fetchKycStatus(inquiryId)) {
        is Success -> Success((response.value as KycStatusResponse).toKycStatus())
        is Failure -> response
    }

    suspend fun getKycUris() = when (val response = cydeVelService.fetchKycUris()) {
        is Success -> {
            // The cast assumes the success value is a KycUrisResponse; any other type throws
            // ClassCastException here rather than returning a Failure.
            val typedResponse = response.value as KycUrisResponse
            Success(
                KycUris(
                    standardUri = typedResponse.standardUri,
                    additionalDocumentationUri = typedResponse.additionalDocumentationUri
                )
            )
        }
        is Failure -> response
    }

    suspend fun getStoreLocations(latitude: String?, longitude: String?, radius: Double?, count: Int?) =
        when (val response = cydeVelService.fetchStoreLocations(latitude, longitude, radius, count)) {
            is Success -> {
                val locations = (response.value as StoreLocationsPageResponse).data.map { location ->
                    Merchant(
                        name = location.name,
                        address = Address(
                            location.address,
                            null,
                            location.city,
                            location.state,
                            location.postalCode,
                            false,
                            false,
                            false
                        ),
                        latitude = location.latitude.toDouble(),
                        longitude = location.longitude.toDouble()
                    )
                }

                Success(locations)
            }
            is Failure -> response
        }

}
