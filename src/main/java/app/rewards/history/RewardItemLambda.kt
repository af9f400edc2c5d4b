/*
 * Supplies one row of a lazy list: called with the item scope, the row index, a composer and a
 * changed mask, it reads the Reward at that index from rewards and draws it through
 * renderRewardItem, passing monthHistory's updated-wallet flag. Before drawing, it folds change
 * checks for the scope and the index into the mask, and it skips the row when the mask and the
 * composer allow. All three variant branches run the same steps and differ only in the
 * replace-group key they open around the row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rewards.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.alleria.models.api.rewards.Reward
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item content that renders the reward at the given index; [variant] only selects
 * the composition group key.
 */
class RewardItemLambda(
    rewards: List<*>,
    monthHistory: MonthHistoryUiModel,
    variant: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Chooses the group key: 0 and 1 each have their own, and every other value, negatives
     * included, shares the third.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Read by position with the lazy list's index; each entry must be a Reward and the index must
     * be in bounds, or the cast or the list access throws.
     */
    @JvmField
    val rewards: List<*> = rewards

    /**
     * Only isUpdatedWallet is read, as the first argument to renderRewardItem.
     */
    @JvmField
    val monthHistory: MonthHistoryUiModel = monthHistory

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var flags: Int
                // When the caller left the scope bits (mask 6) at zero, the composer is asked
                // whether the scope changed: 4 for changed and 2 for same, OR'd into the caller's
                // mask.
                if ((changed and 6) == 0) {
                    flags = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                // The index bits (mask 0x30) are filled the same way, 32 for changed and 16 for
                // same. Example: changed 0 with the scope the same and the index changed gives 2
                // or 32 = 34.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                val composerImpl = composer as ComposerImpl
                // Mask 0x93 keeps bits 0, 1, 4 and 7, and the row is skipped only when the result
                // equals 146 (bits 1, 4 and 7 set, bit 0 clear) and the composer is skipping.
                // Traced: flags 18 masks to 18, not 146, so the row is drawn.
                if (((flags and 0x93) != 146 || !composerImpl.skipping)) {
                    val reward = rewards[index] as Reward
                    composerImpl.startReplaceGroup(-827920909)
                    renderRewardItem(monthHistory.isUpdatedWallet, reward, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    // Skipping jumps past the row's stored group, so what it drew last time is
                    // kept.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                val composerImpl = composer as ComposerImpl
                if (((flags and 0x93) != 146 || !composerImpl.skipping)) {
                    val reward = rewards[index] as Reward
                    composerImpl.startReplaceGroup(468882219)
                    renderRewardItem(monthHistory.isUpdatedWallet, reward, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                val composerImpl = composer as ComposerImpl
                if (((flags and 0x93) != 146 || !composerImpl.skipping)) {
                    val reward = rewards[index] as Reward
                    composerImpl.startReplaceGroup(1755768020)
                    renderRewardItem(monthHistory.isUpdatedWallet, reward, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/** Draws [reward]'s row (renderRewardRow, savings shown for an updated wallet) on [composer] with [changed]. */
@Suppress("UNCHECKED_CAST")
private fun renderRewardItem(hasSavings: Boolean, reward: Reward, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { renderRewardRow(hasSavings, reward) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
