package atm

import app.model.ApiError
import com.alleria.models.api.mastercard.Atm
import com.alleria.networking.api.models.Either

/** Finds ATMs within [distance] miles of a point (coordinates as decimal strings). */
interface AtmRepository {
    suspend fun searchAtms(distance: Int, latitude: String, longitude: String): Either<List<Atm>, ApiError>
}
