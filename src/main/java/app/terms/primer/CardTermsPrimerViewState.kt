/*
 * Immutable screen state: string resource ids, an immutable list of reward options, and navigation
 * and business flags.
 */
package app.terms.primer

import app.rewards4.RewardOption
import kotlinx.collections.immutable.ImmutableList as ItemList

data class CardTermsPrimerViewState(
    val titleResId: Int,
    val subtitleResId: Int = R.string.need_copy,
    val features: ItemList<RewardOption>,
    val showBack: Boolean,
    val showClose: Boolean,
    val isBusiness: Boolean,
)
