package app.preauth

import app.coroutines.locations.QuavoUrlRepository
import app.model.ApiError
import com.alleria.networking.api.models.Either

/**
 * The dispute center pages (Quavo): each call returns the URL of the page to show.
 */
class PreAuthQuavoHandler(
    private val quavoManager: QuavoUrlRepository
) {

    /** The URL of a new dispute case (intake form): POST case_url. */
    suspend fun loadIntake(): Either<String, ApiError> = quavoManager.createCaseUrl()

    /** The URL of the user's existing dispute cases: GET case_url. */
    suspend fun loadCases(): Either<String, ApiError> = quavoManager.getCaseUrl()
}
