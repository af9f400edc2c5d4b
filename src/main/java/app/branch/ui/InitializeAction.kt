/*
 * ShareCommand carrying a cache directory and a signature string.
 */
package app.branch.ui

import java.io.File

data class InitializeAction(
    val cacheDir: File,
    val signature: String
) : ShareCommand {

    override fun hashCode(): Int {
        // Mixes the same two fields that the generated equals compares, so equal actions always
        // hash alike.
        return signature.hashCode() * 31 + cacheDir.hashCode()
    }

    override fun toString(): String {
        return "Initialize(signature=$signature, cacheDir=$cacheDir)"
    }
}
