package app.preauth

import app.protousers.ProtoUsersManager

/**
 * Holds the proto users manager; its calls are reached through [api].
 */
class ProtoUsersRepository(
    private val protoUsersManager: ProtoUsersManager
) {
    /** The proto users calls (WorkplacesViewModel: api.service.removeLocation). */
    internal val api: ProtoUsersManager get() = protoUsersManager
}
