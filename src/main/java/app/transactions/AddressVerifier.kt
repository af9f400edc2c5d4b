package app.transactions

import app.model.ApiError
import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either

/**
 * Checks an address against the US postal records: the result is the matched address with its
 * deliverable, PO box and missing-secondary flags.
 */
interface AddressVerifier {
    fun verify(address: Address): Either<Address, ApiError>

    /** Same as [verify], in the call form the view models use. */
    operator fun invoke(address: Address): Either<Address, ApiError> = verify(address)
}
