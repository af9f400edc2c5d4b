/*
 * Holds a second fixed palette with the same roles as DarkColorScheme but different literals. The
 * constructor passes each literal through ColorUtils.color, except primary, which comes from
 * ColorConstants.defaultColor. The fields are final, so every instance is identical and
 * unchanging. The static defaultPrimary is what ColorSet uses as its accent when its kind is 1.
 * Many roles reuse the same literal, so changing one value can move several roles at once.
 */
package app.theme;

import color.ColorConstants;
import color.ColorUtils;



public final class LightColorScheme implements SchemeColors
{
    /**
     * Set once in the static block. ColorSet reads it directly, only for kind 1.
     */
    public static final long defaultPrimary;

    public final long primary;
    public final long content;
    public final long onSecondary;
    public final long background;
    public final long onPrimary;
    public final long scrim;
    public final long primaryVariant;
    public final long onError;
    public final long outline;
    public final long onBackground;
    public final long secondaryContainer;
    public final long transparent;
    public final long inverseSurface;
    public final long primaryContainer;
    public final long surfaceVariant;
    public final long disabledContent;
    public final long surfaceDim;
    public final long tertiaryContainer;
    public final long onSurface;
    public final long surfaceTint;

    /**
     * Takes no input, so every LightColorScheme carries the same values.
     */
    public LightColorScheme ()
    {
        int stable = ColorConstants.stability;
        this.primary             = ColorConstants.defaultColor;
        // content, onSecondary, onPrimary and transparent all use this one literal. ColorSet's
        // primaryColor, surfaceColor and onSurfaceColor therefore all end up equal for this
        // scheme.
        this.content             = ColorUtils.color(4278190080L);
        this.outline             = ColorUtils.color(4278487112L);
        this.surfaceDim          = ColorUtils.color(4278621377L);
        this.tertiaryContainer   = ColorUtils.color(4292942080L);
        this.secondaryContainer  = ColorUtils.color(4288635906L);
        this.primaryContainer    = ColorUtils.color(4289835441L);
        // Shares its literal with primaryVariant, so the two are equal here.
        this.inverseSurface      = ColorUtils.color(4293914607L);
        // onBackground, background, onError, surfaceVariant and onSurface all use this literal.
        // Unlike the other scheme, content here is not the same as onSurface.
        this.onBackground        = ColorUtils.color(4294967295L);
        this.primaryVariant      = ColorUtils.color(4293914607L);
        this.onSecondary         = ColorUtils.color(4278190080L);
        this.onPrimary           = ColorUtils.color(4278190080L);
        this.background          = ColorUtils.color(4294967295L);
        // Same literal as disabledContent, so scrim and disabledContent are equal in this scheme.
        this.scrim               = ColorUtils.color(4285558896L);
        this.disabledContent     = ColorUtils.color(4285558896L);
        this.surfaceTint         = ColorUtils.color(4280774385L);
        this.onError             = ColorUtils.color(4294967295L);
        this.surfaceVariant      = ColorUtils.color(4294967295L);
        this.transparent         = ColorUtils.color(4278190080L);
        // computed but not stored
        ColorUtils.color(4294967295L);
        this.onSurface           = ColorUtils.color(4294967295L);
    }

    /**
     * Runs once when the class first initializes, ahead of any read of defaultPrimary.
     */
    static
    {
        defaultPrimary = ColorUtils.color(4294375158L);
    }


    /**
     * Getters are final and return the fields unchanged.
     */
    @Override
    public final long getContent ()
    {
        return content;
    }

    @Override
    public final long getSurfaceVariant ()
    {
        return surfaceVariant;
    }

    @Override
    public final long getDisabledContent ()
    {
        return disabledContent;
    }

    @Override
    public final long getPrimaryContainer ()
    {
        return primaryContainer;
    }

    @Override
    public final long getPrimary ()
    {
        return primary;
    }

    @Override
    public final long getOnSurface ()
    {
        return onSurface;
    }

    @Override
    public final long getOnSecondary ()
    {
        return onSecondary;
    }

    @Override
    public final long getBackground ()
    {
        return background;
    }

    @Override
    public final long getTransparent ()
    {
        return transparent;
    }

    @Override
    public final long getTertiaryContainer ()
    {
        return tertiaryContainer;
    }

    @Override
    public final long getSurfaceTint ()
    {
        return surfaceTint;
    }

    @Override
    public final long getOnPrimary ()
    {
        return onPrimary;
    }

    @Override
    public final long getOnBackground ()
    {
        return onBackground;
    }

    @Override
    public final long getOnError ()
    {
        return onError;
    }

    @Override
    public final long getSurfaceDim ()
    {
        return surfaceDim;
    }

    @Override
    public final long getInverseSurface ()
    {
        return inverseSurface;
    }

    @Override
    public final long getSecondaryContainer ()
    {
        return secondaryContainer;
    }

    @Override
    public final long getScrim ()
    {
        return scrim;
    }

    @Override
    public final long getPrimaryVariant ()
    {
        return primaryVariant;
    }

    @Override
    public final long getOutline ()
    {
        return outline;
    }

}
