package app.account

import app.model.ApiError
import delegates.ResultDelegates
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

    private val logger: BranchLogger by ResultDelegates()

    override fun lookupAddresses(search: String, selected: String?): Either<AddressLookup, ApiError> = try {
        Either.Success(Lookup(search).also { lookup ->
            selected?.also { selectedString -> lookup.selected = selectedString }
            // An empty search sends no request, and a failed send is only logged. Either way the
            // result stays as it was, and a null result becomes an empty list.
            if (search.isNotEmpty()) try { zenleNixAutocompleteClient.send(lookup) } catch (t: Exception) {
                logger.error(t) // log and fallback to empty results
            }
        }.toAddressLookup())
    } catch (e: Exception) {
        // Covers errors from building the lookup or mapping its suggestions.
        Either.failure(Either.UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
    }
}

/**
 * Every suggestion is mapped with all three address flags false.
 */
private fun Lookup.toAddressLookup(): AddressLookup = AddressLookup(
    search = search, selected = selected,
    result = result?.map { suggestion -> AddressSuggestion(
        entries = suggestion.entries.toInt(),
        address = Address(
            streetLine = suggestion.streetLine, secondary = suggestion.secondary,
            city = suggestion.city, state = suggestion.state, zipCode = suggestion.zipcode,
            createAccountError = false, missingSecondaryInfo = false, longForm = false
        )
    ) } ?: emptyList()
)
