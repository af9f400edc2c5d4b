package androidx.fragment.app

import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The shared helper steps of [L0_2] under the name that other files call them by (not a library
 * class): toString() building, parcel list reads and small Compose steps. Each hands on to L0_2.
 */
object ResourceHelper {

    @JvmStatic
    fun concat(prefix: String, suffix: String, value: Boolean): String = L0_2.p(prefix, suffix, value)

    @JvmStatic
    fun concat(a: String, b1: Boolean, c: String, b2: Boolean, d: String): String = L0_2.q(a, b1, c, b2, d)

    @JvmStatic
    fun <T> readParcelableItem(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        L0_2.f(owner, parcel, list, index, step)

    @JvmStatic
    fun verticalSpacer(modifier: Modifier, spacing: Int, composer: Composer, isNode: Boolean) =
        L0_2.x(modifier, spacing.toFloat(), composer, isNode)

    @JvmStatic
    fun noBranchMatched(composer: Composer, groupKey: Int, isNode: Boolean) = L0_2.v(composer, groupKey, isNode)

    @JvmStatic
    fun getStringRes(groupComposer: Composer, groupKey: Int, resId: Int, composer: Composer, isNode: Boolean): String =
        L0_2.l(groupComposer, groupKey, resId, composer, isNode)
}
