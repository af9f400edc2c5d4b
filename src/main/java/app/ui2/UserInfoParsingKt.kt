/*
 * Turns a Gson JsonObject into a UserInfo and reads string resources inside composables. parse
 * reads id, name and email as strings and keeps every other non-reserved key in a map. The
 * resource helpers all go through resources(), so callers recompose when the configuration
 * changes.
 */
package app.ui2

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.content.res.Resources
import app.userinfo.UserInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

internal fun parse(
    jsonObject: JsonObject
): UserInfo = try {
    // A missing key yields null through the safe call instead of failing.
    val id = jsonObject["id"]?.asString
    val name = jsonObject["name"]?.asString
    val email = jsonObject["email"]?.asString
    // Every non-reserved entry is kept with its raw JsonElement value, not converted to a string.
    val others = jsonObject.entrySet()
        .filterNot { it.key in UserInfo.RESERVED_PROPERTIES }
        .associateBy(keySelector = { it.key }, valueTransform = { it.value })
    UserInfo(
        id,
        name,
        email,
        others
    )
} catch (e: IllegalStateException) {
    // Only these three exception types are wrapped, each with the original as its cause; any other
    // exception propagates unchanged.
    throw JsonParseException("Unable to parse json into type UserInfo", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type UserInfo", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type UserInfo", e)
}

/**
 * count only selects the plural form. If the text should display the number, it must also be
 * passed in formatArgs.
 */
@Composable
@ReadOnlyComposable
fun quantityResourceString(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String =
    resources().getQuantityString(id, count, *formatArgs)

@Composable
@ReadOnlyComposable
fun formattedResourceString(@StringRes id: Int, vararg formatArgs: Any): String =
    resources().getString(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun resourceString(@StringRes id: Int): String =
    resources().getString(id)

/**
 * The resources of the current context. Reading the configuration first makes the caller
 * recompose when it changes, as Compose's own resource readers do.
 */
@Composable
@ReadOnlyComposable
private fun resources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}
