/*
 * Copies a fixed set of theme values out of a SchemeColors source and serves them through the
 * ThemeTokens getters. The constructor reads each color from the scheme once and builds a
 * translucent disabled color from onPrimary. It also creates an 8-unit rounded corner shape. After
 * that, each getter returns a stored field or null. The kind argument only decides where
 * accentColor comes from: 1 takes LightColorScheme.defaultPrimary, and any other value takes
 * DarkColorScheme.defaultPrimary. Both branches read every other field in the same way.
 */
package app.theme;

import color.ColorConstants;

import app.config.ThemeTokens;


import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.BorderStroke;

public final class ColorSet implements ThemeTokens
{

    /**
     * Kept exactly as passed in; the switch only tells 1 apart from everything else.
     */
    public final int kind;
    public final long primaryColor;
    public final long secondaryColor;
    public final long surfaceColor;
    public final long backgroundColor;
    public final long accentColor;
    public final long errorColor;
    public final long onSurfaceColor;
    public final long onPrimaryColor;
    public final long disabledColor;
    public final RoundedCornerShape shape;
    public final boolean enabled;


    /**
     * Colors are copied into primitive long fields, so this instance keeps the values read at
     * construction time. A null themeHolder throws NullPointerException at the first getter call.
     */
    public ColorSet (SchemeColors themeHolder, int i)
    {
        this.kind = i;
        switch (i)
        {
            case 1:
            {
                // primaryColor and surfaceColor both come from getContent, so they always hold the
                // same value.
                this.primaryColor    = themeHolder.getContent();
                this.secondaryColor  = themeHolder.getInverseSurface();
                this.surfaceColor    = themeHolder.getContent();
                this.backgroundColor = themeHolder.getTertiaryContainer();
                // This is the only line that differs from the default branch.
                this.accentColor     = LightColorScheme.defaultPrimary;
                this.errorColor      = themeHolder.getOnError();
                this.onSurfaceColor  = themeHolder.getOnPrimary();
                this.onPrimaryColor  = themeHolder.getBackground();
                // Built from the same onPrimary color as onSurfaceColor, with 0.56 passed as the
                // withAlpha factor. getHighlightColor returns this field.
                this.disabledColor   = ColorConstants.withAlpha(0.56f, themeHolder.getOnPrimary());
                this.shape           = RoundedCornerShapeKt.RoundedCornerShape(8);
                // Both branches set true, so isDark() is true for every ColorSet whatever the
                // kind.
                this.enabled         = true;

                break;
            }

            // Covers 0, negatives and every value other than 1.
            default:
            {
                this.primaryColor    = themeHolder.getContent();
                this.secondaryColor  = themeHolder.getInverseSurface();
                this.surfaceColor    = themeHolder.getContent();
                this.backgroundColor = themeHolder.getTertiaryContainer();
                this.accentColor     = DarkColorScheme.defaultPrimary;
                this.errorColor      = themeHolder.getOnError();
                this.onSurfaceColor  = themeHolder.getOnPrimary();
                this.onPrimaryColor  = themeHolder.getBackground();
                this.disabledColor   = ColorConstants.withAlpha(0.56f, themeHolder.getOnPrimary());
                this.shape           = RoundedCornerShapeKt.RoundedCornerShape(8);
                this.enabled         = true;
            }
        }
    }

    @Override
    public long getHighlightColor()
    {
        return disabledColor;
    }

    @Override
    public long getCornerRadius()
    {
        return accentColor;
    }

    @Override
    public long getLetterSpacing()
    {
        return errorColor;
    }

    @Override
    public RoundedCornerShape getShape()
    {
        return shape;
    }

    /**
     * This and the other three BorderStroke getters all return null, so callers never get a brush
     * from a ColorSet.
     */
    @Override
    public BorderStroke getSurfaceBrush()
    {
        return null;
    }

    @Override
    public long getSpacing()
    {
        return onPrimaryColor;
    }

    @Override
    public BorderStroke getAccentBrush()
    {
        return null;
    }

    @Override
    public long getPrimaryColor()
    {
        return primaryColor;
    }

    @Override
    public long getTertiaryColor()
    {
        return surfaceColor;
    }

    @Override
    public long getDividerColor()
    {
        return backgroundColor;
    }

    @Override
    public long getDefaultLetterSpacing()
    {
        return onSurfaceColor;
    }

    @Override
    public boolean isDark()
    {
        return enabled;
    }

    @Override
    public long getSecondaryColor()
    {
        return secondaryColor;
    }

    @Override
    public BorderStroke getPrimaryBrush()
    {
        return null;
    }

    @Override
    public BorderStroke getSecondaryBrush()
    {
        return null;
    }
}
