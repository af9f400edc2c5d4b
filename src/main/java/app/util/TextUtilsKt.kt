/*
 * String helpers for tokens, digits, card icons, phone formatting, spacing, capitalization and
 * temporary files. Failures in the token and phone helpers are logged and turned into null or the
 * input, while a failed file read just gives null.
 */
package app.util

import android.content.Context
import android.telephony.PhoneNumberUtils
import app.logging.Logger2
import app.logging.LoggerRegistry
import java.io.File
import java.io.IOException
import java.util.Locale

fun String.extractBearerToken(): String? {
    var callingClassName: String
    // The prefix check is case-sensitive and needs no space: "Bearer abc" gives "abc", "Bearerx y"
    // gives "y", and "Bearer" alone fails at index 1, is logged and gives null.
    return if (startsWith("Bearer")) {
        try {
            split(" ")[1]
        } catch (exception: Exception) {
            callingClassName = "Could not resolve calling class name"
            for (logger in LoggerRegistry.loggers) {
                (logger as Logger2).logWithThrowable(null, callingClassName, exception)
            }
            null
        }
    } else {
        null
    }
}

fun String.extractDigits(): String {
    val result = StringBuilder()

    forEach { character ->
        if (character.isDigit()) {
            result.append(character)
        }
    }
    return result.toString()
}

fun String.cardBrandIconRes(isLargeIcon: Boolean): Int {
    return when {
        // "master" is tested before "visa", ignoring case, so a name holding both gets the first
        // icon.
        lowercase(Locale.US).contains("master") -> 2131231085
        lowercase(Locale.US).contains("visa") -> 2131231096
        else -> {
            if (isLargeIcon) 2131231032 else 2131231031
        }
    }
}

fun String.formatPhoneNumber(): String {
    var callingClassName: String
    return try {
        PhoneNumberUtils.formatNumber(this, Locale.US.country ?: "US")
    } catch (exception: Exception) {
        callingClassName = "Could not resolve calling class name"
        for (logger in LoggerRegistry.loggers) {
            (logger as Logger2).logWithThrowable(null, callingClassName, exception)
        }
        this
    }
}

fun String.normalizeSpaces(): String {
    // Runs of other whitespace inside each space-separated piece become one space: a tab and
    // newline between two words collapse to a single space.
    return this.split(" ").joinToString(" ") { it.replace(Regex("\\s+"), " ") }
}

fun String.capitalizeFirst(): String {
    val locale = Locale.US
    return replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
}

fun String.readTextFile(): String? {
    return try {
        File(this).readText(Charsets.UTF_8)
    } catch (e: Exception) {
        // File is not found or reading the file failed for some reason
        null
    }
}

fun String.spaceBetweenChars(): String {
    var text = ""
    for (i in 0..extractDigits().length - 1) {
        // Each digit gets a leading space, so "1-2" gives " 1 2".
        text += " " + extractDigits()[i]
    }
    return text
}

@Throws(IOException::class)
fun writeTempFile(context: Context, text: String): String {
    val randomUuidStr = java.util.UUID.randomUUID().toString()
    // A null suffix makes createTempFile use ".tmp"; an IOException from it or writeText reaches
    // the caller.
    val fObj = File.createTempFile(randomUuidStr, null, context.cacheDir)
    fObj.writeText(text)
    fObj.deleteOnExit()
    return fObj.path
}
