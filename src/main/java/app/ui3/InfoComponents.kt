/*
 * Provides an information button and a description text that handles links. InfoRow draws a 48 dp
 * square with 8 dp rounded corners, passes taps through a throttled click modifier to onClick, and
 * centres a 20 dp tall icon tinted with the light primary colour. LinkDescription trims the text
 * and passes it, with the link callback, to LinkifiedText.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick
import app.theme.currentPrimaryLight

@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .onThrottledClick(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(2131231136),
            contentDescription = stringResource(R.string.description_information),
            modifier = Modifier.height(20.dp),
            tint = currentPrimaryLight()
        )
    }
}

@Composable
fun LinkDescription(
    description: String,
    onLinkClick: (String) -> Unit
) {
    // Trimming drops leading and trailing whitespace and line breaks, so no blank lines appear
    // inside the 16 dp side padding.
    LinkifiedText(
        description.trim(),
        Modifier.padding(horizontal = 16.dp),
        null,
        onLinkClick = onLinkClick
    )
}
