package app.protousers

/**
 * The proto users calls of ProtoUsersRepository; the repository calls none yet and no service in
 * this build declares them (e.g. removing a location), so the interface has no members.
 */
interface ProtoUsersManager
