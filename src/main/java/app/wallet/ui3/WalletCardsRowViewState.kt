/*
 * Holds the wallet card row's state: the account, its lock flag, an optional list of activity
 * cards and the row's scroll data. The hand-written hashCode mixes the same four constructor
 * properties that the data class's equals compares, so equal states hash alike. A null card list
 * contributes 0.
 */
package app.wallet.ui3

import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CardAccount
import kotlinx.collections.immutable.ImmutableList
import scroll.LazyRowScrollStateData

data class WalletCardsRowViewState(
    val cardAccount: CardAccount,
    val isCardLocked: Boolean,
    val activityCards: ImmutableList<ActivityCard>?,
    val lazyRowScrollStateData: LazyRowScrollStateData
) {
        /** Where the card row was last left. */
        val scrollPosition: scroll.ScrollStateData get() = lazyRowScrollStateData.scrollStateData

        override fun hashCode(): Int {
                var result = cardAccount.hashCode()
                result = 31 * result + isCardLocked.hashCode()
                result = 31 * result + (activityCards?.hashCode() ?: 0)
                result = 31 * result + lazyRowScrollStateData.hashCode()
                return result
        }
}
