// Stand-in for the unserved Coil 2 image library (io.coil-kt:coil): only the members the app calls.
package coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import coil.memory.LruMemoryCache
import coil.memory.MemoryCache
import coil.request.Disposable
import coil.request.ImageRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads images: [enqueue] reads the request's data (over HTTP with its headers, or from a Uri or
 * File), decodes it, keeps it in [memoryCache] and shows it in the request's target view.
 */
class ImageLoader private constructor(private val context: Context) {
    /**
     * This cache has a fixed size. Coil 2's default memory cache is instead sized as a share of
     * the device's available memory.
     */
    val memoryCache: MemoryCache? = LruMemoryCache(16 * 1024 * 1024)

    private val client = OkHttpClient()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun enqueue(request: ImageRequest): Disposable {
        val job = scope.launch {
            val data = request.data ?: return@launch
            val key = request.memoryCacheKey ?: MemoryCache.Key(data.toString())
            // A failed read or decode just ends the job with nothing shown. Coil 2 would instead
            // apply the request's error image and notify its listener.
            val bitmap = memoryCache?.get(key)?.bitmap
                ?: withContext(Dispatchers.IO) { runCatching { decode(data, request.headers) }.getOrNull() }
                ?: return@launch
            memoryCache?.set(key, MemoryCache.Value(bitmap))
            request.target?.setImageBitmap(bitmap)
        }
        return JobDisposable(job)
    }

    private fun decode(data: Any, headers: Map<String, String>): Bitmap? = when (data) {
        is File -> BitmapFactory.decodeFile(data.path)
        is Uri -> if (data.scheme == "http" || data.scheme == "https") fetch(data.toString(), headers)
            else context.contentResolver.openInputStream(data)?.use(BitmapFactory::decodeStream)
        else -> fetch(data.toString(), headers)
    }

    private fun fetch(url: String, headers: Map<String, String>): Bitmap? {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> addHeader(name, value) } }.build()
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) null else response.body?.byteStream()?.use(BitmapFactory::decodeStream)
        }
    }

    private class JobDisposable(private val job: Job) : Disposable {
        override val isDisposed: Boolean get() = !job.isActive

        override fun dispose() {
            job.cancel()
        }
    }

    class Builder(private val context: Context) {
        fun build(): ImageLoader = ImageLoader(context.applicationContext)
    }
}
