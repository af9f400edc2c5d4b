/*
 * Draws one card row as composable content for a ColumnScope. The row holds an icon, a spacer and
 * a text made of a prefix string, a styled formatted number and a suffix string. When highlighted
 * is set, it also shows a trailing eligibility indicator. The highlighted flag picks both the
 * icon/description pair and whether the indicator appears. titleResId is passed to formatNumber,
 * not to stringResource.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import format.formatNumber
import indicator.EligibleIndicator
import app.theme.AppTypography as TextStyles
import app.theme.AppTypography.body

/**
 * Card content: an icon, a description with an emphasized value and,
 * when [highlighted], a trailing indicator.
 */
class LandingCardContent(
    @JvmField val highlighted: Boolean,
    @JvmField val titleResId: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // 24dp padding on all sides, with the children centred vertically.
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the suffix text change together: highlighted selects the first pair,
            // otherwise the second.
            val (iconRes, descriptionRes) =
                if (highlighted) 2131231150 to 2131887905 else 2131231021 to 2131887513
            Icon(painterResource(iconRes), contentDescription = null)
            Spacer(Modifier.width(16.dp))
            // weight(1f, fill = true) lets the text take the width left over, which keeps the
            // optional indicator at the row's trailing edge.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(2131887514))
                    // Only the formatted number gets this span style; the prefix and suffix keep
                    // the body text style.
                    withStyle(SpanStyle(fontWeight = A1.u_2.i)) {
                        append(formatNumber(titleResId))
                    }
                    append(stringResource(descriptionRes))
                },
                modifier = Modifier.weight(1.0f, fill = true),
                style = TextStyles.body,
            )
            // The indicator and its leading spacer appear only for highlighted cards.
            if (highlighted) {
                Spacer(Modifier.width(16.dp))
                EligibleIndicator()
            }
        }
    }
}
