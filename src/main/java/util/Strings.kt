@file:JvmName("Strings")

package util

/** Each word with its first letter in upper case, e.g. "savings account" becomes "Savings Account". */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }

/**
 * The base64 payload of an encoded image: the part after the comma of a data URI
 * ("data:image/png;base64,iVBOR..." gives "iVBOR..."), the text itself when it has no such prefix,
 * or null when nothing is left.
 */
fun String.extractBase64(): String? = substringAfter("base64,", this).trim().ifEmpty { null }
