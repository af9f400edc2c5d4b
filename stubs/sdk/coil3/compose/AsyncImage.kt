// Stand-in for the unserved Coil 3 image library (io.coil-kt.coil3): only the members the app calls.
package coil3.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.request.ImageRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Draws the image of [model] (an [ImageRequest], or its data directly: a URL string, a Uri, a File
 * or a drawable resource id). [placeholder] is drawn while it loads, [error] when loading fails and
 * [fallback] when the data is null; nothing is drawn where the matching painter is null. Loaded
 * images are kept in a small memory cache, so a list scrolling back shows them at once.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val request = model as? ImageRequest ?: ImageRequest.Builder(LocalContext.current).data(model).build()
    val data = request.data
    if (data == null) {
        fallback?.let { Image(it, contentDescription, modifier, contentScale = contentScale) }
        return
    }
    if (data is Int) {
        Image(painterResource(data), contentDescription, modifier, contentScale = contentScale)
        return
    }
    val key = data.toString()
    val state by produceState<LoadState>(ImageLoads.cache.get(key)?.let(LoadState::Loaded) ?: LoadState.Loading, key) {
        if (value == LoadState.Loading) value = ImageLoads.load(request.context, data)?.let(LoadState::Loaded) ?: LoadState.Failed
    }
    val show: @Composable (LoadState) -> Unit = { shown ->
        val painter = when (shown) {
            is LoadState.Loaded -> BitmapPainter(shown.bitmap.asImageBitmap())
            LoadState.Loading -> placeholder
            LoadState.Failed -> error
        }
        painter?.let { Image(it, contentDescription, modifier, contentScale = contentScale) }
    }
    if (request.crossfade) Crossfade(targetState = state, label = "AsyncImage") { show(it) } else show(state)
}

private sealed interface LoadState {
    data object Loading : LoadState
    data object Failed : LoadState
    data class Loaded(val bitmap: Bitmap) : LoadState
}

internal object ImageLoads {
    private val client = OkHttpClient()

    /** Up to 8 MB of decoded images, counted by their byte size. */
    val cache = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /** The image of [data], or null when it cannot be read or decoded. */
    suspend fun load(context: android.content.Context, data: Any): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            when (data) {
                is File -> BitmapFactory.decodeFile(data.path)
                is Uri -> if (data.scheme == "http" || data.scheme == "https") fetch(data.toString())
                    else context.contentResolver.openInputStream(data)?.use(BitmapFactory::decodeStream)
                else -> fetch(data.toString())
            }
        }.getOrNull()?.also { cache.put(data.toString(), it) }
    }

    private fun fetch(url: String): Bitmap? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            response.body?.byteStream()?.use(BitmapFactory::decodeStream)
        }
}
