package app.preauth

import app.mastercard.MastercardManager
import app.model.ApiError
import com.alleria.models.api.mastercard.Atm
import com.alleria.networking.api.models.Either

/**
 * The ATM search the ATM locator (app.atmmap.AtmMapViewModel) uses, handed on to the given
 * MastercardManager.
 */
internal class MastercardRepository(
    private val mastercardManager: MastercardManager,
) {
    /** The ATMs within [distance] miles of [latitude], [longitude]. */
    suspend fun searchAtms(distance: Int, latitude: String, longitude: String): Either<List<Atm>, ApiError> =
        mastercardManager.searchAtms(distance, latitude, longitude)
}
