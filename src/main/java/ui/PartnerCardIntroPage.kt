package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.LabelledSection

/**
 * First page of the savings intro for the partner-card flavour: the partner-card picture with the
 * first page's headline and text (app.ui2.LabelledSection).
 */
@Composable
fun PartnerCardIntroPage(modifier: Modifier = Modifier) {
    LabelledSection(modifier = modifier)
}
