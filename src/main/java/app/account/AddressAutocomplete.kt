/*
 * Adapts an autocomplete client to AddressLookupService. A Lookup is built from the search text
 * and the optional selection, sent through the client, and its result list is mapped into the
 * app's AddressLookup model. A failed send is logged and the Lookup is still mapped. An exception
 * anywhere else becomes an UnknownError with code 905.
 */
package app.account

import app.model.ApiError
import app.logging.logError
import app.logging.tag
import app.model.UnknownError
import app.transactions.AddressLookupService
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.logging.api.logger.BranchLogger
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressLookup
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.networking.api.models.Either
import com.zenlenix.api.us_autocomplete_pro.Client
import com.zenlenix.api.us_autocomplete_pro.Lookup

class AddressAutocomplete(private val zenleNixAutocompleteClient: Client) : AddressLookupService {

    private val logger: BranchLogger by tag()

    /**
     * The selection, when given, is set on the Lookup before sending and comes back as the hint.
     */
    override fun lookupAddresses(search: String, selected: String?): Either<AddressLookup, ApiError> = try {
        Either.Success(Lookup(search).also { lookup ->
            selected?.also { selectedString -> lookup.selected = selectedString }
            // An empty search is never sent, so the client is not called for blank input.
            if (search.isNotEmpty()) try { zenleNixAutocompleteClient.send(lookup) } catch (t: Exception) {
                logger.logError(t) // log and fallback to empty results
            }
        }.toAddressLookup())
    } catch (e: Exception) {
        // Reached only for exceptions outside the send, such as building or mapping the Lookup.
        Either.failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
    }
}

/**
 * A null result gives an empty suggestion list. Each suggestion's score is its entries value
 * converted to Int. The deliverable, PO box and missing-secondary flags are always set to false.
 */
private fun Lookup.toAddressLookup(): AddressLookup = AddressLookup(
    search = search, hint = selected,
    suggestions = result?.map { suggestion -> AddressSuggestion(
        score = suggestion.entries.toInt(),
        address = Address(
            line1 = suggestion.streetLine, line2 = suggestion.secondary,
            city = suggestion.city, state = suggestion.state, zip = suggestion.zipcode,
            isDeliverable = false, isPoBox = false, isMissingSecondaryInfo = false
        )
    ) } ?: emptyList()
)
