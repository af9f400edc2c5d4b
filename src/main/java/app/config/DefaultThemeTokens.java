/*
 * Supplies the default light theme: each token is copied once per instance from the shared default
 * palette in PaletteAccess, or built from its fallback colour, and the getters return those stored
 * values. Because the initializers read PaletteAccess.defaultPalette, creating an instance first
 * runs PaletteAccess's static setup. isDark always reports false.
 */
package app.config;

import androidx.compose.foundation.BorderStroke;

import app.ui2.BrushFactory;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

// ============================================================================
//  Default Theme Implementation
//  Theme values taken from the default color palette.
// ============================================================================


public final class DefaultThemeTokens implements ThemeTokens {

    public final long primaryColor = PaletteAccess.defaultPalette.darkGray;
    public final long secondaryColor = PaletteAccess.defaultPalette.white;
    public final long tertiaryColor = PaletteAccess.defaultPalette.navy;
    public final long dividerColor = PaletteAccess.defaultPalette.steel;


    /**
     * This token holds the palette's mist colour value as a long; no dimension is computed here.
     */
    public final long cornerRadius = PaletteAccess.defaultPalette.mist;


    /**
     * Three of the four brushes share width 1 and the fallback colour; only the accent brush
     * differs, at width 1.5 in darkGray.
     */
    public final BorderStroke primaryBrush = BrushFactory.create(1f, PaletteAccess.fallbackColor);
    public final BorderStroke accentBrush = BrushFactory.create(1.5f, PaletteAccess.defaultPalette.darkGray);
    public final BorderStroke secondaryBrush = BrushFactory.create(1f, PaletteAccess.fallbackColor);
    public final BorderStroke surfaceBrush = BrushFactory.create(1f, PaletteAccess.fallbackColor);


    /**
     * letterSpacing takes primaryLight's colour value, and defaultLetterSpacing copies it, so both
     * getters return the same long.
     */
    public final long letterSpacing = PaletteAccess.defaultPalette.primaryLight;
    public final long defaultLetterSpacing = letterSpacing;


    public final long spacing = PaletteAccess.defaultPalette.pureWhite;


    public final long highlightColor = PaletteAccess.defaultPalette.ocean;


    /**
     * The Int overload of RoundedCornerShape takes a percentage, so corners round at 8% of the
     * shape's smaller side, not 8 dp.
     */
    public final RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(8);

    @Override public long getPrimaryColor() { return this.primaryColor; }
    @Override public long getSecondaryColor() { return this.secondaryColor; }
    @Override public long getTertiaryColor() { return this.tertiaryColor; }
    @Override public long getDividerColor() { return this.dividerColor; }
    @Override public long getCornerRadius() { return this.cornerRadius; }
    @Override public BorderStroke getPrimaryBrush() { return this.primaryBrush; }
    @Override public BorderStroke getAccentBrush() { return this.accentBrush; }
    @Override public BorderStroke getSecondaryBrush() { return this.secondaryBrush; }
    @Override public BorderStroke getSurfaceBrush() { return this.surfaceBrush; }
    @Override public boolean isDark() { return false; }
    @Override public long getLetterSpacing() { return this.letterSpacing; }
    @Override public long getDefaultLetterSpacing() { return this.defaultLetterSpacing; }
    @Override public long getSpacing() { return this.spacing; }
    @Override public long getHighlightColor() { return this.highlightColor; }
    @Override public RoundedCornerShape getShape() { return this.shape; }
}
