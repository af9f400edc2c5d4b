package semaphore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.onboarding.orgsearch.OrganizationSectionHeader

/**
 * Shared three-argument function whose behaviour is selected by [switchId];
 * [content] holds the value captured for the selected behaviour.
 *
 * It is called the way Compose calls a composable lambda (a lazy-list item's content): p1 is the
 * item scope, p2 the composer and p3 the changed flags. The other kinds R8 merged into this class
 * (bodies of other screens' composable lambdas) stand in ComposableRendererCases.kt, among them
 * kind 10 (CoordinatorLambda's pending-rewards header), which needs RewardsComposables.
 */
class ComposableRenderer(
    @JvmField val content: Any?,
    @JvmField val switchId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every path that returns gives Unit. A kind not listed throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val body: @Composable (Any?) -> Unit = when (switchId) {
            // The organization search found nothing for a non-blank query (NavigationLambda).
            5 -> { _ -> OrganizationSearchNoResults(content as OrganizationSearchViewState) }
            else -> throw IllegalArgumentException("No composable for kind $switchId")
        }
        // A composable lambda is, at run time, a function of (argument, composer, changed flags).
        @Suppress("UNCHECKED_CAST")
        (body as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}

/**
 * The empty-results section of the organization search: a header naming the query, and a hint
 * that also names the app.
 */
@Composable
private fun OrganizationSearchNoResults(result: OrganizationSearchViewState) {
    OrganizationSectionHeader(
        title = stringResource(2131887724, result.searchQuery),
        subtitle = stringResource(2131887441, result.searchQuery, stringResource(2131886255)),
        onClick = null,
    )
}
