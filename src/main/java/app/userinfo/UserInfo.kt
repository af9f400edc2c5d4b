package app.userinfo

/**
 * The user that log and crash reports are attributed to: an [id], [name] and [email] (each may be
 * unknown) and any other properties given for them, by name.
 */
data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap(),
) {
    companion object {
        /** The property names that have their own fields, so never stand among the others. */
        val RESERVED_PROPERTIES: Array<String> = arrayOf("id", "name", "email")
    }
}
