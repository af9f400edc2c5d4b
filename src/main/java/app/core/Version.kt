/*
 * Represents a major.minor.patch version with an optional pre-release label. Ordering, equality
 * and hashing use only the three numbers, so 1.2.3-beta and 1.2.3 compare equal and hash alike,
 * while toString keeps the label.
 */
package app.core

import app.text.StringUtils
import java.math.BigInteger

class Version(
    val preRelease: String,
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {
    // Packs major, minor and patch into one number so that versions compare in that order.
    val bigInteger by lazy {
        // Each part gets its own 32-bit field, so 1.2.3 becomes (1 shl 64) or (2 shl 32) or 3, and
        // for non-negative parts a higher major outranks any minor or patch.
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }

    override fun compareTo(other: Version): Int = bigInteger.compareTo(other.bigInteger)

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Version -> major == other.major && minor == other.minor && patch == other.patch
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        // A blank label is dropped; otherwise it follows a dash, giving 1.2.3-beta.
        val stringPreRelease = preRelease.takeIf { !StringUtils.isBlank(it) }?.let { "-$it" } ?: ""
        return "$major.$minor.$patch$stringPreRelease"
    }

    companion object {
        internal val ZERO = Version(preRelease = "", major = 0, minor = 0, patch = 0)
        internal val ONE = Version(preRelease = "", major = 0, minor = 1, patch = 0)
        internal val TWO = Version(preRelease = "", major = 1, minor = 0, patch = 0)
    }
}
