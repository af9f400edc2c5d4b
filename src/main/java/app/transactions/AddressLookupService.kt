package app.transactions

import app.model.ApiError
import com.alleria.models.api.profile.AddressLookup
import com.alleria.networking.api.models.Either

/** Address autocomplete: suggestions for what the user typed so far ([selected] narrows them). */
interface AddressLookupService {
    fun lookupAddresses(search: String, selected: String?): Either<AddressLookup, ApiError>
}
