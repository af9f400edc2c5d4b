// Stand-in for the unserved Coil 3 image library (io.coil-kt.coil3): only the members the app calls.
package coil3.request

import android.content.Context

/**
 * What to load ([data]: a URL string, an android.net.Uri, a java.io.File or a drawable resource id)
 * and how to show it ([crossfade]). Built with [Builder], as in Coil.
 */
class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val crossfade: Boolean,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        internal var crossfade: Boolean = false

        fun data(data: Any?): Builder = apply { this.data = data }

        fun build(): ImageRequest = ImageRequest(context, data, crossfade)
    }
}

/** Fades the loaded image in over the placeholder (Coil's ImageRequest.Builder.crossfade). */
fun ImageRequest.Builder.crossfade(enable: Boolean): ImageRequest.Builder = apply { crossfade = enable }
