/*
 * Runs a suspend lookup chosen by caseIndex: 0 and 1 load user locations, passing true or false,
 * and any other index fetches user details, resolved through EitherNullResolver.
 */
package app.home.coordinator

import app.model.Success
import delegates.EitherNullResolver
import kotlinx.coroutines.CoroutineScope

class LookupCoroutine(
    private val caseIndex: Int,
    private val service: HomeCoordinator,
    private val input: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> service.getUserLocations.load(input, true)

        1 -> service.getUserLocations.load(input, false)

        else -> {
            // A blank input returns Success(Unit) without fetching anything.
            if (input.isBlank()) {
                Success(Unit)
            } else {
                val result = service.getAndPersistUserDetails.fetchUserDetails(input)
                EitherNullResolver.resolveOrNull(result)
            }
        }
    }
}
