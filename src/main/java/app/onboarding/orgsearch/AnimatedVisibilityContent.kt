/*
 * Shows a pluralized counter text for the count held in a Ref, and nothing while the Ref is empty;
 * the scope parameter is not read.
 */
package app.onboarding.orgsearch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.ui3.TextComponents

class AnimatedVisibilityContent(
    val labelResId: Ref<Int>,
) {
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        labelResId.value?.let { count ->
            val semantics = Modifier.clearAndSetSemantics {}
            // The count is both the plural selector and the format argument, so 3 picks the form
            // for 3 and fills in 3.
            val label = pluralStringResource(2131755019, count, count)
            TextComponents.CounterText(
                text = label,
                modifier = semantics,
            )
        }
    }
}
