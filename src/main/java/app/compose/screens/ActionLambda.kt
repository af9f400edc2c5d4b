package app.compose.screens

/** The navigation icon of a top bar was tapped (ContentLambda kind 1). */
data object NavigationIconClicked

/**
 * A click handler of the merged lambdas (app.map.ContentLambda kind 1, [kind] 27): sends
 * [NavigationIconClicked] to [onAction].
 */
class ActionLambda(
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onAction(NavigationIconClicked)
    }
}
