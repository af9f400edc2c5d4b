package app.rewards.models

import app.parcel6.DetailsKind
import app.rewards.model.RewardsProgram

/**
 * The wallet flags are the user's rewards programs (the first commit's wallet parcel reads them as
 * DetailsKind under this name).
 */
object WalletFlag {
    /**
     * The updated wallet is the one of a user with a program of their own besides KARD cashback;
     * its rewards history leaves paid (final) rewards out.
     */
    fun isUpdatedWallet(programs: List<DetailsKind>): Boolean = RewardsProgram.hasCustomProgram(programs)
}
