package app.actions

import com.braze.storage.f0_2
import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.z_2

/**
 * Deferred call that passes [target] and [key] to one of three lookups chosen by [mode].
 */
class KeyedLookupAction(val target: z_2?, val key: String?, val mode: Int) :
    () -> Any? {

    /**
     * This form takes the key first and always selects mode 1.
     */
    constructor(key: String?, target: z_2?) : this(target, key, 1)

    /**
     * Any mode other than 0 or 1 uses the third lookup.
     */
    override fun invoke(): Any? =
        when (mode) {
            0 -> f0_2.a(target, key)
            1 -> ReflectionUtils.e(key, target)
            else -> com.braze.triggers.managers.a_2.a(target, key)
        }
}
