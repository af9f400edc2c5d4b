/*
 * Parcelable cache key: a string plus optional extras, printed as Key(...).
 */
package app.cache

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CacheKey(
  val key: String,
  val extras: Map<String, String> = emptyMap()
) : Parcelable {
  override fun toString(): String = "Key(key=$key, extras=$extras)"
}
