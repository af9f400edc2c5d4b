package app.coroutine

/**
 * Suspend lambda calling into [owner] with [deviceId]; [kind] selects which call is made.
 */
class SuspendFetchLambda(
    val owner: UpdatePhoneViewModel,
    val deviceId: String,
    val kind: Int,
) : suspend (so.v_2) -> Any? {
    override suspend fun invoke(scope: so.v_2): Any? {
        // The scope argument is unused. Kind 0 fetches and persists user details, and any other
        // kind calls getUser.
        return when (kind) {
            0 -> owner.getAndPersistUserDetails.fetchUserDetails(deviceId)
            else -> owner.usersRepository.v2UsersManager.getUser(deviceId)
        }
    }
}
