/*
 * Runs one keyed login fetch chosen by variant: 0 loads user locations, and any other value
 * fetches user details; the result is returned untyped.
 */
package app.account

import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either

/**
 * Coroutine body shared by the two keyed login fetches.
 */
class KeyedFetchCoroutine(
  private val loginUseCase: LoginUseCase,
  private val key: String,
  private val variant: Int
) {

  suspend fun fetch(): Any? = when (variant) {
    0 -> {
      // A failed load becomes an empty list, so it looks the same as having no locations.
      when (val result = loginUseCase.getUserLocations.loadLocations(key)) {
        is Either.Success -> result.value
        is Either.Failure -> emptyList<Location>()
      }
    }
    else -> {
      loginUseCase.getAndPersistUserDetails.fetchUserDetails(key)
    }
  }
}
