package app.protousers

import app.users.remote.UsersApi
import javax.inject.Inject

/**
 * The proto users calls of ProtoUsersRepository (WorkplacesViewModel calls
 * `protoUsersRepository.api.service.removeLocation`): they go to the users API.
 */
class ProtoUsersManager @Inject internal constructor(internal val service: UsersApi)
