package app.ui.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.ElevatedSurface

@Composable
fun ContinueButton(
    onBack : (() -> Unit)?,
    onContinueClicked : () -> Unit
) {
    // A null onBack gives a null leadingIcon rather than an empty one.
    ElevatedSurface(
        title = { ContinueButtonContent() },
        // The back icon is only shown when a back callback is supplied
        leadingIcon = if (onBack == null) null else {
            { ContentLambda(0, onBack).invoke() }
        },
        label = { ContentLambda(1, onContinueClicked).invoke() }
    )
}

@Composable
inline fun ContinueButtonContent() {
    // With no children, the 8.dp padding alone makes this row 16.dp wide and 16.dp tall.
    Row(modifier = Modifier.padding(all = 8.dp)) {
        // Empty row
    }
}
