/*
 * Reads palette colours for composables: each current* helper consumes paletteKey from the given
 * Composer and calls one ThemeHolder getter, so the result comes from the palette provided nearest
 * in the composition, or from the key's default when none is provided. The class also holds the
 * shared ColorPalette and the fallback colour that DefaultThemeTokens reads at construction.
 * surfaceColor and primaryColor only forward to the pure white and primary default helpers. Every
 * helper must be called during composition with that composition's Composer.
 */
package app.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import factory.ServiceFactory;

import androidx.compose.ui.graphics.ColorKt;

// ============================================================================
//  Palette Companion Object (Default Palette Provider)
//  Gives access to the palette provided in the local composition.
// ============================================================================

/**
 * Companion object for ThemeHolder: holds the palette key and the
 * default instance of ColorPalette.
 */
public final class PaletteAccess {
    public static final PaletteAccess INSTANCE = new PaletteAccess();


    /**
     * With staticCompositionLocalOf, providing a new palette recomposes everything inside the
     * provider instead of only the composables that read it; the default value comes from
     * ServiceFactory(28), and the double cast goes through the raw type to reach the generic key
     * type.
     */
    public final static ProvidableCompositionLocal<ThemeHolder> paletteKey = (ProvidableCompositionLocal<ThemeHolder>) (ProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(28));

    // Default palette instance.
    public static final ColorPalette defaultPalette = new ColorPalette();

    // Fallback color used by the default theme brushes.
    public static final long fallbackColor = ColorKt.Color(335544320);


    // Access palette values from the local composition.
    public static long currentPrimaryDefault(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        // The value under paletteKey must be a ThemeHolder, or the cast throws
        // ClassCastException.
        return ((ThemeHolder) composer.consume(key)).getPrimaryDefault();
    }

    /**
     * Like currentPrimaryDefault, this reads the provided palette rather than defaultPalette, so a
     * palette given to a subtree changes what it returns.
     */
    public static long currentPrimaryLight(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getPrimaryLight();
    }

    /** The surface colour of cards and the pull-to-refresh indicator's container (RewardOffersKt). */
    public static long surfaceColor(Composer composer) {
        // Forwarding keeps surface and pure white tied: a provided palette's getPureWhite sets
        // both.
        return currentPureWhite(composer);
    }

    /** The primary colour (the pull-to-refresh indicator, RewardOffersKt). */
    public static long primaryColor(Composer composer) {
        // Returns the same value as currentPrimaryDefault for any palette.
        return currentPrimaryDefault(composer);
    }

    public static long currentOcean(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getOcean();
    }

    public static long currentSky(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getSky();
    }

    /**
     * With the default palette this equals currentPrimaryLight, since teal and primaryLight share
     * a literal in ColorPalette.
     */
    public static long currentTeal(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getTeal();
    }

    /**
     * With the default palette currentDarkGray and currentCharcoal return equal values; a
     * different ThemeHolder may separate them.
     */
    public static long currentDarkGray(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getDarkGray();
    }

    public static long currentPaper(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getPaper();
    }

    public static long currentMist(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getMist();
    }

    public static long currentIvory(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getIvory();
    }

    /**
     * snow, white and pureWhite share one literal in ColorPalette, so these three helpers agree
     * unless a different palette is provided.
     */
    public static long currentSnow(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getSnow();
    }

    /**
     * navy and ink come from one literal in ColorPalette, so currentNavy and currentInk match
     * under the default palette.
     */
    public static long currentNavy(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getNavy();
    }

    public static long currentSteel(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getSteel();
    }

    public static long currentPureWhite(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getPureWhite();
    }

    public static long currentWhite(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getWhite();
    }

    public static long currentSlate(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getSlate();
    }

    public static long currentInk(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getInk();
    }

    /**
     * Each helper fetches the palette anew, so a composable needing several colours calls consume
     * once per helper.
     */
    public static long currentCharcoal(Composer composer) {
        ProvidableCompositionLocal key = paletteKey;
        return ((ThemeHolder) composer.consume(key)).getCharcoal();
    }


}
