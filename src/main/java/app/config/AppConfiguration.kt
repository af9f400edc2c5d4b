package app.config

import androidx.compose.runtime.Composable

/**
 * What sets one white-label build of the app apart: its brand, deep link scheme, fonts and the
 * Compose theme it wraps its screens in.
 */
interface AppConfiguration {
    val brand: AppFlavor

    /** The same brand, under the name most screens read. */
    val flavor: AppFlavor
        get() = brand

    /** Ends in "://", so paths are appended without a separator. */
    val deepLinkScheme: String

    val tokens: FontResources

    /** Wraps [content] in the brand's theme. */
    @Composable
    fun Content(content: @Composable () -> Unit)
}
