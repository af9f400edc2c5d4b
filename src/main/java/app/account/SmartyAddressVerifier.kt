/*
 * Checks a US street address through the street client and turns the best match back into an
 * Address. verify copies the Address into a strict Lookup that allows one candidate, sends it, and
 * then branches on whether the lookup's result list is empty. toAddress runs only on the non-empty
 * branch, which it needs because it reads result.first(). An exception from send is logged and not
 * rethrown, so the result-list check still decides the outcome.
 */
package app.account

import app.logging.logDefault
import app.logging.tag
import app.model.ApiError
import app.model.UnknownError
import app.transactions.AddressVerifier
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either
import com.zenlenix.api.us_street.Client
import com.zenlenix.api.us_street.Lookup
import com.zenlenix.api.us_street.MatchType

class SmartyAddressVerifier(
    private val zenleNixUsStreetClient: Client,
) : AddressVerifier {
    private val logger by tag()

    override fun verify(address: Address): Either<Address, ApiError> =
        try {
            val lookup = Lookup()
            with(lookup) {
                street = address.addressLine1
                secondary = address.addressLine2
                city = address.city
                // A null state or zip is sent as an empty string. Both address lines are passed as
                // they are.
                state = address.state ?: ""
                zipCode = address.zip ?: ""
                maxCandidates = 1
                setMatch(MatchType.STRICT)
                try {
                    // send fills the lookup's result list in place, and the check below reads that
                    // list.
                    zenleNixUsStreetClient.send(this)
                } catch (e: Exception) {
                    logger.logDefault(e)
                }
                if (result.isEmpty()) {
                    // No candidate: keep the given address, marked as not deliverable
                    Either.success(address.copy(isDeliverable = false))
                } else {
                    Either.success(toAddress())
                }
            }
        } catch (e: Exception) {
            // Any other exception, from building the lookup or converting the candidate, becomes
            // an UnknownError failure with code 905.
            Either.failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
        }

    companion object {
        private fun Lookup.toAddress(): Address =
            result.first().run {
                Address(
                    line1 =
                        components.run {
                            // Null and blank parts are dropped and the rest are joined with
                            // spaces, so "123", null, "Main", "St" gives "123 Main St".
                            listOf(
                                primaryNumber,
                                streetPredirection,
                                streetName,
                                streetSuffix,
                                streetPostdirection,
                            ).filterNotNull().filter { it.isNotBlank() }.joinToString(" ")
                        },
                    line2 =
                        components.run {
                            listOf(
                                secondaryDesignator,
                                secondaryNumber,
                            ).filterNotNull().filter { it.isNotBlank() }.ifEmpty {
                                // When both secondary parts are missing, line2 is null instead of
                                // an empty string.
                                null
                            }?.joinToString(" ")
                        },
                    city = components.cityName,
                    state = components.state,
                    zip = components.zipCode,
                    isDeliverable =
                        analysis.run {
                            // For example, a match code of "Y" with vacant "Y" gives isDeliverable
                            // = false.
                            dpvMatchCode == "Y" && vacant != "Y"
                        },
                    isPoBox = metadata.recordType == "P",
                    isMissingSecondaryInfo = analysis.dpvMatchCode == "D",
                )
            }
    }
}
