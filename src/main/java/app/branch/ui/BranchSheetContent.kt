package app.branch.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.alleria.uberprocard.R

/**
 * A card's content of the merged lambdas (app.map.ContentLambda kind 7), called as a composable
 * (composer, changed flags): kind 1 is the direct deposit form's share button, which sends
 * [ShareFormClicked] to [onAction].
 */
class BranchSheetContent(
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            TextButton(onClick = { onAction(ShareFormClicked) }) {
                Text(text = stringResource(R.string.branch_share_form))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 1)
        return Unit
    }
}
