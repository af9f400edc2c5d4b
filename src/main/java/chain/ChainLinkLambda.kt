package chain

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains dot [index] of a row of dots (app.comparison.DotRowConstraints): it follows the dot
 * before it in [chain] (the first one starts at the parent's start) and is centred vertically in
 * the parent. [kind] 2 is the only form the row builds.
 */
class ChainLinkLambda(
    private val index: Int,
    private val chain: List<ConstrainedLayoutReference>,
    @Suppress("unused") private val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val previous = chain.getOrNull(index - 1)
            start.linkTo(previous?.end ?: parent.start)
            linkTo(top = parent.top, bottom = parent.bottom)
        }
    }
}
