/*
 * Runs one suspending lookup for the wallet transaction details and wraps the outcome in an
 * Either. The kind of success value depends on caseId. A missing merchant address or a
 * non-disbursement gives success(null) rather than an error.
 */
package com.alleria.transactiondetails.impl.details

import android.location.Geocoder
import app.model.ApiError
import app.model.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.google.android.gms.maps.model.LatLng

/**
 * Case 0 geocodes the merchant's address, any other case loads the payout of a disbursement.
 */
internal class ContributionFrequencyMapping(
    private val stateHolder: WalletTransactionDetailsStateHolder,
    private val dependencies: WalletTransactionDetailsViewModel,
    private val caseId: Int,
) {
    suspend operator fun invoke(): Either<Any?, ApiError> = if (caseId == 0) {
        if (stateHolder.transaction.merchant?.toAddress() == null) Either.success(null) else {
            val address = stateHolder.transaction.merchant?.toAddress()!!

            // The zip code is preferred for geocoding; the city is used only when zip is null.
            val locationName = address.zip ?: address.city

            try {
                val returnedData = Geocoder(dependencies.conversationKitInitializer.context)
                    .getFromLocationName(locationName, 1)

                // An empty or null result list is turned into an exception so it reaches the same
                // failure path as a Geocoder error.
                val latLng = returnedData?.firstOrNull()?.let { address ->
                    LatLng(address.latitude, address.longitude)
                } ?: throw Exception("No Results")

                Either.success(latLng)
            } catch (e: Exception) {
                // Every exception, whatever its cause, maps to one UnknownError with code 905.
                Either.failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
            }
        }
    } else {
        if (stateHolder.isDisbursement) {
            dependencies.payoutRepository.getDisbursementAdjustments(stateHolder.transaction.id)
        } else {
            Either.success(null)
        }
    }
}
