/*
 * Builds the state holder's next page number as one past the page just loaded.
 */
package com.alleria.wallet.savings.impl.landing

class HolderIncrementUpdater(
    val currentPage: Int,
) : (SavingsLandingStateHolder) -> SavingsLandingStateHolder {
    override fun invoke(holder: SavingsLandingStateHolder): SavingsLandingStateHolder =
        holder.copy(nextPageNumber = currentPage + 1)
}
