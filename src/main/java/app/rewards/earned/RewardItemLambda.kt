/*
 * Renders one reward row for each lazy-list index. invoke reads the item scope, index, composer
 * and changed flags, then decides whether it can skip. Otherwise it shows rewards[index] through
 * showRewardCard, using the shared highlighted flag.
 */
package app.rewards.earned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import com.alleria.models.api.rewards.Reward
import kotlin.jvm.internal.Lambda

/** Item content for each reward in the lazy list. */
class RewardItemLambda(
    @JvmField val rewards: List<Reward>,
    @JvmField val highlighted: Boolean
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var i: Int
        // When the caller supplied no state for the item scope, it is compared here: 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            i = (if (composer.changedInstance(itemScope)) 4 else 2) or changed
        } else {
            i = changed
        }
        // The index is handled the same way in bits 0x30: 32 when it changed and 16 when it did
        // not.
        if ((changed and 0x30) == 0) {
            i = i or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when i masked with 0x93 equals 146. Example: changed = 128 with both inputs
        // unchanged gives 128|2|16 = 146, so a skipping composer jumps ahead. changed = 0 gives 18
        // and always recomposes.
        if (((i and 0x93) != 146 || !composer.skipping)) {
            // index must lie in 0 until rewards.size, or this lookup throws.
            val reward = rewards[index]
            composer.startReplaceGroup(1431228888)
            val card: @Composable () -> Unit = { showRewardCard(highlighted, reward) }
            @Suppress("UNCHECKED_CAST")
            (card as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
