package app.ui3

import android.app.Activity
import kotlin.reflect.KClass

/**
 * Turns an entry of the in-app message blocklist (an activity's Kotlin class) into the Java class
 * that Braze's activity lifecycle listener compares the resumed activities with.
 */
object BlockedItemMapper {
    fun toActivityClass(item: KClass<out Activity>): Class<out Activity> = item.java
}
