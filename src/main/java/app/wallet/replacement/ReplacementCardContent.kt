/*
 * Chooses what to draw by an integer index and wires the one stored callback in as that branch's
 * click or action handler. Nothing is emitted until the instance is invoked inside composition.
 * ReplacementCardSheet uses index 0 for its header, with the close callback, and index 1 for its
 * footer, with the continue callback. Any index outside 0 to 10, including negative ones, falls to
 * the else branch.
 */
package app.wallet.replacement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.textButton
import androidx.compose.material3.CircularProgressIndicator as progressIndicator
import app.ui.layout.BoxLayoutHelper
import app.ui.permissions.BoxWithPermission
import app.ui2.getStringRes as string

class ReplacementCardContent(private val index: Int, private val callback: () -> Unit) {
    /**
     * Because invoke is an operator, callers write ReplacementCardContent(i, cb)(). The second
     * pair of parentheses runs the branch selection, so it must be called from a composable
     * context.
     */
    @Composable
    operator fun invoke() = when(index) {
        0 -> {
            BoxLayoutHelper(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = string(2131887645),
                onClick = callback)
        }
        // This button has 16dp padding on every side but, unlike indices 3 and 7 and the else
        // branch, is not stretched to full width.
        1 -> {
            textButton(
                text = string(2131887355),
                onClick = callback,
                modifier = Modifier.padding(16.dp))
        }
        // Indices 2, 4 and 9 are identical, and none of them passes a title argument.
        2 -> {
            BoxLayoutHelper(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = callback)
        }
        // Indices 3 and 7 and the else branch draw the same full-width button, so an index of 11
        // or -1 gives exactly this output.
        3 -> {
            textButton(
                text = string(2131886592),
                onClick = callback,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp))
        }
        4 -> {
            BoxLayoutHelper(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = callback)
        }
        5 -> {
            // The click handler is kept across recompositions while the callback stays the same
            val onClick = remember(callback) { { callback() } }
            // This matches index 2, except that fillMaxWidth comes before the horizontal padding,
            // so the 16dp inset sits inside the full width.
            BoxLayoutHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onClick)
        }
        6 -> {
            BoxLayoutHelper(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = string(2131886242),
                onClick = callback)
        }
        7 -> {
            textButton(
                text = string(2131886592),
                onClick = callback,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp))
        }
        8 -> {
            // Only index 8 takes the whole screen. It is inset by the status and navigation bars
            // and stacks a spinner below the box. No progress value is passed, so the spinner is
            // indeterminate.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()) {
                BoxLayoutHelper(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = callback)
                progressIndicator()
            }
        }
        9 -> {
            BoxLayoutHelper(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = callback)
        }
        10 -> {
            // Only this branch passes the callback positionally and applies no modifier.
            BoxWithPermission(callback)
        }
        else -> {
            textButton(
                text = string(2131886592),
                onClick = callback,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp))
        }
    }
}
