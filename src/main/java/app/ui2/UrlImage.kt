package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * An image loaded from [url] (logos, offer art). [placeholder] is drawn while it loads, when it
 * fails and when [url] is null; nothing is drawn when both are missing. Loaded images are kept in
 * a small memory cache, so a list scrolling back shows them at once.
 */
@Composable
fun UrlImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val bitmap by produceState(url?.let { UrlImages.cache.get(it) }, url) {
        if (url != null && value == null) value = UrlImages.load(url)
    }
    val painter = bitmap?.let { BitmapPainter(it.asImageBitmap()) } ?: placeholder ?: return
    Image(painter, contentDescription, modifier, contentScale = contentScale)
}

internal object UrlImages {
    private val client = OkHttpClient()

    /** Up to 8 MB of decoded images, counted by their byte size. */
    val cache = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /** The image at [url], or null when it cannot be fetched or decoded. */
    suspend fun load(url: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                response.body?.byteStream()?.use(BitmapFactory::decodeStream)
            }
        }.getOrNull()?.also { cache.put(url, it) }
    }
}
