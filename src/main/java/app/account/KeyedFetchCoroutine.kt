package app.account

import app.either.getOrDefault

/**
 * Coroutine body shared by the two keyed login fetches.
 */
class KeyedFetchCoroutine(
  private val loginUseCase: LoginUseCase,
  private val key: String,
  private val variant: Int
) {

  suspend fun fetch(): Any? = when (variant) {
    // Variant 0 falls back to an empty list when the fetch fails.
    0 -> {
      loginUseCase.unauthenticatedV2Repository.fetchState(key).getOrDefault(emptyList())
    }
    else -> {
      loginUseCase.getAndPersistUserDetails.fetch(key)
    }
  }
}
