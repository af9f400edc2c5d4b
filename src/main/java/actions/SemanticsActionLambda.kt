package actions

/**
 * A semantics action that captures nothing, chosen by [kind] (R8 merged such lambdas into one
 * class). Kind 4 is the action behind the label that WorkplacesActionLambda's else branch sets
 * (`onClick(label = text, action)`): it captures nothing, so it does nothing and reports the
 * action as not handled. Any other kind has no known body.
 */
class SemanticsActionLambda(@JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        4 -> false
        else -> throw IllegalArgumentException("No semantics action for kind $kind")
    }
}
