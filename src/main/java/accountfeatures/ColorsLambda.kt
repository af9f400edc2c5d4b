package accountfeatures

import app.rewards4.RewardOption
import kotlinx.collections.immutable.ImmutableList

/**
 * One set of account features as the account feature list screen shows it: an optional header
 * image, the set's title and its feature rows.
 */
class ColorsLambda(
    val iconRes: Int?,
    val titleRes: Int,
    val options: ImmutableList<RewardOption>,
) {
    /** A set without a header image. */
    constructor(titleRes: Int, options: ImmutableList<RewardOption>) : this(null, titleRes, options)
}
