// Stand-in for the unserved Coil 2 image library (io.coil-kt:coil): only the members the app calls.
package coil.request

import android.content.Context
import android.widget.ImageView
import coil.memory.MemoryCache

/**
 * What to load ([data]: a URL string, an android.net.Uri or a java.io.File), the HTTP [headers] to
 * send with it, the [memoryCacheKey] to keep it under and the [target] view to show it in.
 */
class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val memoryCacheKey: MemoryCache.Key?,
    val target: ImageView?,
    val headers: Map<String, String>,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var memoryCacheKey: MemoryCache.Key? = null
        private var target: ImageView? = null
        private val headers = LinkedHashMap<String, String>()

        fun data(data: Any?): Builder = apply { this.data = data }

        fun memoryCacheKey(key: MemoryCache.Key?): Builder = apply { memoryCacheKey = key }

        fun target(imageView: ImageView): Builder = apply { target = imageView }

        fun addHeader(name: String, value: String): Builder = apply { headers[name] = value }

        fun build(): ImageRequest = ImageRequest(context, data, memoryCacheKey, target, headers.toMap())
    }
}
