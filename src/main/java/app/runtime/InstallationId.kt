/*
 * Value holder for an installation id and token pair, with equality and hashing over both nullable
 * fields.
 */
package app.runtime

// Holds a Firebase installation ID and its authentication token.
class InstallationId(
    val fid: String?,
    val authToken: String?
) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=" + fid.toString() + ", authToken=" + authToken.toString() + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || !(other is InstallationId)) {
            return false
        }
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so an instance with both fields null hashes to 0 and equals any other
        // instance whose fields are both null.
        return (fid?.hashCode() ?: 0) * 31 + (authToken?.hashCode() ?: 0)
    }
}
