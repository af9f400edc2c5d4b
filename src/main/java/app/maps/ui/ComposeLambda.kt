/*
 * Column content whose layout is chosen by the integer showCompass. Zero shows onDismiss as
 * centred display-style text. Any other value stacks paragraphs and section headers built from
 * string resources, with onDismiss rendered through formatNumber. Both fields are plain Ints, one
 * used as a mode switch and one as a displayed number.
 */
package app.maps.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.L0_2
import app.ui3.BodyText as SectionBody
import app.ui3.HeaderText as SectionHeader
import app.ui3.BodyText as ParagraphText
import app.ui3.SecondaryText as SecondaryParagraphText
import androidx.compose.material3.Text
import format.formatNumber
import app.theme.AppTheme

class ComposeLambda(
    val onDismiss: Int,
    val showCompass: Int
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        when (showCompass) {
            0 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Prints the raw number without formatting, unlike the formatted value in the
                    // other branch.
                    Text(text = this@ComposeLambda.onDismiss.toString(), style = AppTheme.displayStyle)
                }
            }
            else -> {
                // Paragraph padded 16 dp on each side. Its text comes from L0_2.k called with 16f
                // and a resource id.
                ParagraphText(
                    L0_2.k(16f, 2131887842, currentComposer, currentComposer, Modifier),
                    Modifier.padding(horizontal = 16.dp)
                )
                // Formats one string resource with two arguments: another L0_2.k result and a
                // plain string resource. It is drawn with the secondary text style and the same
                // padding.
                SecondaryParagraphText(
                    stringResource(
                        2131887447,
                        L0_2.k(16f, 2131887884, currentComposer, currentComposer, Modifier),
                        stringResource(2131886255)
                    ),
                    Modifier.padding(horizontal = 16.dp)
                )
                // The header is followed by an 8 dp gap before the formatted number.
                SectionHeader(L0_2.k(24f, 2131887480, currentComposer, currentComposer, Modifier))
                Spacer(Modifier.height(8.dp))
                // SectionBody and ParagraphText both alias app.ui3.BodyText, so this draws with
                // the same composable as the first paragraph.
                SectionBody(formatNumber(this@ComposeLambda.onDismiss))
                SectionHeader(L0_2.k(16f, 2131887484, currentComposer, currentComposer, Modifier))
                // Final body text formats a string resource around a single L0_2.k argument.
                SectionBody(
                    stringResource(
                        2131886141,
                        L0_2.k(8f, 2131886255, currentComposer, currentComposer, Modifier)
                    )
                )
            }
        }
    }
}
