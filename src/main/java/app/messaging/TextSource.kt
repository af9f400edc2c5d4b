/*
 * Turns a text value into a display string. Plain strings come back as they are, and resource
 * values are looked up through the Context, using a plural quantity when one is set and resolving
 * nested format arguments first. Any other implementer throws.
 */
package app.messaging

import android.content.Context
import android.os.Parcelable
import com.alleria.androidextensions.api.util.StringOrResValue
import kotlin.NoWhenBranchMatchedException

interface TextSource : Parcelable {
    fun resolve(context: Context): String = when (this) {
        is StringOrResValue.StringValue -> value
        is StringOrResValue.ResValue -> {
            val formatArgs = formatArgsList
            if (formatArgs.isEmpty()) {
                // The quantity itself is the only format argument.
                pluralsQuantity?.let { context.resources.getQuantityString(value, it.toInt(), it.toInt()) } ?: run {
                    context.getString(value)
                }
            } else {
                // Each argument resolves recursively, so a nested resource value becomes its text
                // before it is formatted in.
                val resolved = formatArgs.map { it.resolve(context) }.toTypedArray()
                // The quantity comes first, followed by the resolved arguments.
                pluralsQuantity?.let { context.resources.getQuantityString(value, it.toInt(), it.toInt(), *resolved) } ?: run {
                    context.getString(value, *resolved)
                }
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
