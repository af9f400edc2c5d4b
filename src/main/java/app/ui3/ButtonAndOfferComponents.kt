/*
 * Draws pill-shaped Material buttons and a centred logo-and-caption block. ActionButton resolves
 * its label string and hands all styling to ButtonContent, with a single icon as the content.
 * ButtonContent wraps a Material3 Button whose inner Box enforces a minimum size, adds padding and
 * centres whatever content it gets. OfferLogoRow stacks a spacer, a StoreMap logo, another spacer
 * and a centred caption in a full-width column.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import app.ui.offers.StoreMap
import app.ui.offers.StoreMapProperties
import app.theme.currentButtonBackground
import app.theme.currentOutline

/**
 * Defaults give 24 dp horizontal and 16 dp vertical inner padding, no elevation, and a zero-width
 * transparent border, so a call with no styling draws only the filled pill.
 */
@Composable
fun ActionButton(
    iconRes: Int,
    textRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Color = currentButtonBackground(),
    elevation: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    minWidth: Dp = 0.dp,
    minHeight: Dp = 0.dp,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent)
) {
    val text = stringResource(textRes)
    // The button only shows an icon, so the label is exposed to accessibility services
    ButtonContent(
        modifier = modifier.semantics(mergeDescendants = true) { contentDescription = text },
        containerColor = containerColor,
        onClick = onClick,
        elevation = elevation,
        contentPadding = contentPadding,
        minWidth = minWidth,
        minHeight = minHeight,
        border = border
    ) {
        // A null description keeps the icon from being announced a second time alongside the
        // merged label.
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}

/**
 * The 56 dp corner radius turns any button up to 112 dp tall into a full pill. Only the resting
 * elevation is set, so pressed and focused elevations keep the ButtonDefaults values. The Button's
 * own default content padding still surrounds the inner Box.
 */
@Composable
fun ButtonContent(
    modifier: Modifier = Modifier,
    containerColor: Color = currentButtonBackground(),
    onClick: () -> Unit,
    elevation: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    minWidth: Dp = 0.dp,
    minHeight: Dp = 0.dp,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(56.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        border = border
    ) {
        // The minimum size comes before the padding in the chain, so it bounds the padded box as a
        // whole: a minWidth of 100 dp with 24 dp on each side leaves at least 52 dp for the
        // content.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

@Composable
fun OfferLogoRow(
    name: String,
    offerLogoProperties: StoreMapProperties
) {
    Column(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The empty clearAndSetSemantics block hides the logo and its children from accessibility
        // services, so the caption below is the only text announced.
        StoreMap(
            offerLogoProperties,
            Modifier.clearAndSetSemantics { },
            BorderStroke(2.dp, currentOutline()),
            PaddingValues(20.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextComponents.SecondaryText(
            text = name,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1.0f),
            textAlign = TextAlign.Center
        )
    }
}
