/*
 * Arranges a sheet body from top to bottom inside 16 dp side padding: a header row with the title
 * and close button, the description, then the caller's actions slot. Fixed gaps of 16 dp and 24 dp
 * separate the parts, and the actions are always drawn below the text.
 */
package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui3.BodyText
import app.ui3.HeadlineText

/**
 * The body of a bottom sheet: [title] with a close button (calling [onClose]), [description] under
 * it, then the sheet's [actions].
 */
@Composable
fun SheetContent(
    title: String,
    onClose: () -> Unit,
    description: String,
    actions: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the close button doesn't use, so a long
            // title wraps instead of pushing the button out of the row. The heading semantics let
            // screen readers jump to it as a heading.
            HeadlineText(title, Modifier.weight(1f).semantics { heading() })
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Spacer(Modifier.height(16.dp))
        BodyText(description)
        Spacer(Modifier.height(24.dp))
        // The actions slot is drawn inside this Column, so whatever it emits stacks below the
        // description.
        actions()
    }
}
