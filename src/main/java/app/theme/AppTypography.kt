/*
 * Gives the screens' text-style names from the Typography provided under
 * TypographyAccess.typographyKey, or TypographyAccess.defaultTypography when none is. Each getter
 * resolves the typography again when read in composition, so the styles follow the nearest
 * provider. Several names share one style: body, bodyStyle, fieldText and trailing all give
 * bodyStyle, label and icon give labelStyle.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.config.Typography
import app.config.TypographyAccess

/**
 * The text styles of the app configuration's theme: the Typography provided under
 * TypographyAccess.typographyKey, or the default typography outside of it. [current] gives the
 * styles by their typography names; the other names are the styles the screens use for that role.
 */
object AppTypography {

    /** The current typography's styles. */
    class Styles(private val typography: Typography) {
        val body: TextStyle get() = typography.bodyStyle
        val label: TextStyle get() = typography.labelStyle
        /**
         * placeholder reuses the body style and, below, error reuses the caption style, so
         * restyling those typography entries changes these too.
         */
        val placeholder: TextStyle get() = typography.bodyStyle
        val hint: TextStyle get() = typography.captionStyle
        val description: TextStyle get() = typography.description
        val subtitle: TextStyle get() = typography.subtitleStyle
        val counter: TextStyle get() = typography.labelStyle
        val error: TextStyle get() = typography.captionStyle
    }

    /**
     * The as? cast sends a null value, or a value under the key that is not a Typography, to the
     * default typography instead of throwing.
     */
    private val typography: Typography
        @Composable @ReadOnlyComposable get() =
            TypographyAccess.typographyKey.current as? Typography ?: TypographyAccess.defaultTypography

    /**
     * Styles captures the typography of the moment it is read, so an instance kept beyond
     * composition does not follow a later provider.
     */
    val current: Styles @Composable @ReadOnlyComposable get() = Styles(typography)

    val body: TextStyle @Composable @ReadOnlyComposable get() = typography.bodyStyle
    val bodyStyle: TextStyle @Composable @ReadOnlyComposable get() = typography.bodyStyle
    val bodySmall: TextStyle @Composable @ReadOnlyComposable get() = typography.footnoteStyle
    val caption: TextStyle @Composable @ReadOnlyComposable get() = typography.captionStyle
    val fieldText: TextStyle @Composable @ReadOnlyComposable get() = typography.bodyStyle
    val cardTitle: TextStyle @Composable @ReadOnlyComposable get() = typography.title
    val cardSubtitle: TextStyle @Composable @ReadOnlyComposable get() = typography.subtitleStyle

    val label: TextStyle @Composable @ReadOnlyComposable get() = typography.labelStyle
    val icon: TextStyle @Composable @ReadOnlyComposable get() = typography.labelStyle
    val trailing: TextStyle @Composable @ReadOnlyComposable get() = typography.bodyStyle
    val title: TextStyle @Composable @ReadOnlyComposable get() = typography.title
    val secondary: TextStyle @Composable @ReadOnlyComposable get() = typography.description
}
