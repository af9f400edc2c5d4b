package app.rewards.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.AppTypography

/** The theme's primary colour, as AccountCardContent names it. */
internal val AppTheme.Companion.primaryColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.primary

/** The theme's body text style, as AccountCardContent names it. */
internal val AppTheme.Companion.bodyStyle: TextStyle
    @Composable @ReadOnlyComposable get() = AppTypography.bodyStyle

/** An account card's title in the caller's text colour (app.ui3.TitleText). */
@Composable
internal fun TitleText(title: String, modifier: Modifier, userTextColor: Color, textAlign: TextAlign) =
    app.ui3.TitleText(text = title, modifier = modifier, color = userTextColor, textAlign = textAlign)

/** An account card's subtitle in the caller's text colour (app.ui3.SubtitleText). */
@Composable
internal fun SubtitleText(subtitle: String, modifier: Modifier, userTextColor: Color, textAlign: TextAlign) =
    app.ui3.SubtitleText(text = subtitle, modifier = modifier, color = userTextColor, textAlign = textAlign)
