package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda calling into [owner] with [deviceId]; [kind] selects which call is made.
 */
internal class SuspendFetchLambda(
    val owner: UpdatePhoneViewModel,
    val deviceId: String,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope argument is unused. Kind 0 fetches and persists user details, and any other
        // kind fetches the user settings.
        return when (kind) {
            0 -> owner.getAndPersistUserDetails.fetchUserDetails(deviceId)
            else -> owner.v2UsersRepository.getUserSettings(deviceId)
        }
    }
}
