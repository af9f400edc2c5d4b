/*
 * Small formatting helpers: timestamps as local date-time text, nullable reads from semantics
 * configurations, and display names for EntryPoint variants.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.messaging.EntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatTimestamp(millis: Long): String {
    // A new formatter is built on every call, so no SimpleDateFormat instance is shared between
    // threads; it uses the default locale and time zone.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return formatter.format(Date(millis))
}

fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? {
    // Returns null when the key is absent.
    return config.getOrElseNullable(key) { null }
}

fun EntryPoint.typeName(): String {
    // There is no else branch, so adding an EntryPoint subtype stops this compiling until it is
    // given a name here.
    return when (this) {
        is EntryPoint.Default -> "Default"
        is EntryPoint.VelveLor -> "VelveLor"
        is EntryPoint.Article -> "Article"
        is EntryPoint.CustomizationAPI -> "CustomizationAPI"
        is EntryPoint.ShowMessaging -> "ShowMessaging"
    }
}
