/*
 * Builds an informational screen: a circular badge image, a centered body text that embeds the app
 * name string, then two linkified text blocks from ActionButton and DetailsSection. Every link
 * tapped in those blocks goes to the one onLinkClick callback given to InfoScreen. InfoDialog
 * hosts the same screen inside an ElevatedSurface whose header holds a close button wired to
 * onCloseClicked. A standalone cubic Bezier evaluator sits alongside and has no tie to the
 * composables.
 */
@file:JvmName("InfoScreens")

package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import app.theme.AppColors
import app.ui.layout.ElevatedSurface
import app.ui2.getStringRes
import app.ui2.getStringWithArgs

@Composable
fun InfoScreen(onLinkClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The app name is looked up here and again in ActionButton from the same resource id, and
        // each lookup is used only as a format argument.
        val appName = getStringRes(2131886324)

        Spacer(Modifier.height(24.dp))
        // Round app badge with a border
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .border(2.dp, AppColors.outline, CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            // The 48dp image centered in the 80dp box leaves a 16dp margin on every side, inside
            // the clipped circle.
            Image(
                painter = painterResource(2131231104),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center)
            )
        }
        Spacer(Modifier.height(16.dp))
        // Padding comes before fillMaxWidth, so the text fills the width left after 16dp on each
        // side, and centered alignment keeps wrapped lines under the badge.
        BodyText(
            text = getStringWithArgs(2131886326, appName),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        ActionButton(onLinkClick)
        Spacer(Modifier.height(24.dp))
        DetailsSection(onLinkClick)
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun ActionButton(onLinkClick: (String) -> Unit) {
    val appName = getStringRes(2131886324)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        val detailButtonText = getStringWithArgs(2131886327, appName)
        // Each link reported by LinkifiedText is passed straight on to onLinkClick.
        LinkifiedText(detailButtonText) { link -> onLinkClick(link) }
    }
}

@Composable
fun InfoDialog(
    onLinkClick: (String) -> Unit,
    onCloseClicked: () -> Unit
) {
    // The header slot holds only the close button, the screen itself goes in content, and the
    // system bar insets are handed to ElevatedSurface.
    ElevatedSurface(
        content = { InfoScreen(onLinkClick) },
        header = {
            IconButton(onClick = onCloseClicked) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets.systemBars
    )
}

@Composable
fun DetailsSection(onLinkClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        TitleText(getStringRes(2131887863))
        Spacer(Modifier.height(8.dp))
        // Unlike the heading above, this string goes through LinkifiedText, so links inside it
        // reach onLinkClick.
        val title = getStringRes(2131886349)
        LinkifiedText(title) { link -> onLinkClick(link) }
    }
}

/** Evaluates a one-dimensional cubic Bezier curve with points [p0]..[p3] at [t]. */
fun cubicBezier(
    t: Float,
    p0: Float,
    p1: Float,
    p2: Float,
    p3: Float
): Double {
    // Computes (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3 with mt = 1 - t. At t = 0.5 the
    // weights are 0.125, 0.375, 0.375 and 0.125, so points 0, 0, 1, 1 give 0.5.
    val td = t.toDouble()
    val mt = 1.0 - td
    return p2 * 3.0 * mt * td * td + (p1 * 3.0 * mt * mt * td + p0 * mt * mt * mt) + p3 * t * t * t
}
