/*
 * Builds the in-memory bitmap cache, sizing its strong part as a fraction of the app's heap class.
 * The init block sets that fraction to 0.2, or to 0.15 on low-RAM devices. createMemoryCache then
 * turns the fraction into bytes and picks either a sized strong cache or an empty one. Both kinds
 * share the same weak cache instance with the returned RealMemoryCache.
 */
package app.cache

import T0.p_2
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import emptycache.EmptyStrongMemoryCache
import strongcache.RealStrongMemoryCache

class MemoryCacheFactory(val context: Context) {
  val cacheEnabled: Boolean
  val memoryPercent: Double
  val useLruPolicy: Boolean

  init {
    var percent = 0.2
    try {
      val am = context.getSystemService(ActivityManager::class.java)!!
      if (am.isLowRamDevice) percent = 0.15
    } catch (_: Exception) {}
    memoryPercent = percent
    cacheEnabled = true
    useLruPolicy = true
  }

  fun createMemoryCache(): RealMemoryCache {
    val evictionPolicy: WeakMemoryCache = if (useLruPolicy) RealWeakMemoryCache(0) else p_2(3)
    if (!cacheEnabled) return RealMemoryCache(EmptyStrongMemoryCache(evictionPolicy), evictionPolicy)
    val memMb = if (memoryPercent > 0.0) {
      try {
        val am = context.getSystemService(ActivityManager::class.java)!!
        val largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        if (largeHeap) am.largeMemoryClass else am.memoryClass
      } catch (_: Exception) {
        256
      }
    } else 0
    // Example: 0.2 × 256 × 1024 × 1024 gives 53687091 bytes. A zero result falls through to the
    // empty strong cache.
    val cacheSizeBytes = (memoryPercent * memMb * 1024.0 * 1024.0).toInt()
    val strongCache: StrongMemoryCache =
      if (cacheSizeBytes > 0) RealStrongMemoryCache(cacheSizeBytes, evictionPolicy) else EmptyStrongMemoryCache(evictionPolicy)
    return RealMemoryCache(strongCache, evictionPolicy)
  }
}
