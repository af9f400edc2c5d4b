package app.config;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.foundation.shape.RoundedCornerShape;

// ============================================================================
//  App Theme Tokens Interface
//  Defines the contract for the theme values used in the UI.
// ============================================================================

public interface ThemeTokens {

    // Shared access point for the theme provider.
    AppTheme Default = AppTheme.INSTANCE;


    /**
     * Colors and sizes are exchanged as packed long values rather than objects.
     */
    long getPrimaryColor();
    long getSecondaryColor();
    long getTertiaryColor();
    long getDividerColor();

    long getCornerRadius();

    BorderStroke getPrimaryBrush();
    BorderStroke getAccentBrush();
    BorderStroke getSecondaryBrush();
    BorderStroke getSurfaceBrush();

    /**
     * Lets callers branch on light or dark without comparing colors; DefaultThemeTokens returns
     * false.
     */
    boolean isDark();

    long getLetterSpacing();
    /**
     * Kept separate from getLetterSpacing; the default theme returns the same value from both.
     */
    long getDefaultLetterSpacing();

    long getSpacing();

    long getHighlightColor();

    RoundedCornerShape getShape();
}
