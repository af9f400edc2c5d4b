// Stand-in for the unserved Coil 2 image library (io.coil-kt:coil): only the members the app calls.
package coil.memory

import android.graphics.Bitmap
import android.util.LruCache

/** Decoded images by key, as Coil's ImageLoader keeps them. */
interface MemoryCache {
    /** The cache key of one image: by default its request data as text. */
    data class Key(val key: String)

    /** One cached image. */
    class Value(val bitmap: Bitmap)

    operator fun get(key: Key): Value?

    operator fun set(key: Key, value: Value)
}

/** A [MemoryCache] of up to [maxBytes] of bitmaps, least recently used first out. */
internal class LruMemoryCache(maxBytes: Int) : MemoryCache {
    private val cache = object : LruCache<MemoryCache.Key, MemoryCache.Value>(maxBytes) {
        override fun sizeOf(key: MemoryCache.Key, value: MemoryCache.Value): Int = value.bitmap.byteCount
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? = cache.get(key)

    override fun set(key: MemoryCache.Key, value: MemoryCache.Value) {
        cache.put(key, value)
    }
}
