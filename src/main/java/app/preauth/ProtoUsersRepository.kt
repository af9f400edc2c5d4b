package app.preauth

import app.protousers.ProtoUsersManager

/**
 * Only holds the proto users manager; it declares no operations yet.
 */
class ProtoUsersRepository(
    private val protoUsersManager: ProtoUsersManager
) {
    /** The proto users calls (WorkplacesViewModel: api.service.removeLocation). */
    internal val api: ProtoUsersManager get() = protoUsersManager
}
