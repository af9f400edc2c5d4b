package app.config;

import app.branch.flow.Composer;
import app.branch.flow.ComposerImpl;
import app.branch.flow.CompositionKey;

import factory.ServiceFactory;

import colors.ColorUtils;

// ============================================================================
//  Palette Companion Object (Default Palette Provider)
//  Gives access to the palette provided in the local composition.
// ============================================================================

/**
 * Companion object for ThemeHolder: holds the palette key and the
 * default instance of ColorPalette.
 */
public final class PaletteAccess {
    /**
     * Holds no state of its own. Every current* method reads through the composer, so it returns
     * whatever ThemeHolder the nearest provider supplied. That is not necessarily defaultPalette.
     */
    public static final PaletteAccess INSTANCE = new PaletteAccess();


    /**
     * Key built from ServiceFactory(28). It is created before defaultPalette and fallbackColor in
     * static initialization order.
     */
    public final static CompositionKey paletteKey = new CompositionKey(new ServiceFactory(28));

    // Default palette instance.
    public static final ColorPalette defaultPalette = new ColorPalette();

    // Fallback color used by the default theme brushes.
    public static final long fallbackColor = ColorUtils.fromInt(335544320);


    // Access palette values from the local composition.
    public static long currentPrimaryDefault(Composer composer) {
        CompositionKey key = paletteKey;
        // The composer must be a ComposerImpl and the value under paletteKey a ThemeHolder, or the
        // casts throw ClassCastException.
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getPrimaryDefault();
    }

    /**
     * Same lookup as above; only the getter differs.
     */
    public static long currentPrimaryLight(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getPrimaryLight();
    }

    public static long currentOcean(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getOcean();
    }

    public static long currentSky(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getSky();
    }

    public static long currentTeal(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getTeal();
    }

    public static long currentDarkGray(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getDarkGray();
    }

    public static long currentPaper(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getPaper();
    }

    public static long currentMist(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getMist();
    }

    public static long currentIvory(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getIvory();
    }

    public static long currentSnow(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getSnow();
    }

    public static long currentNavy(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getNavy();
    }

    public static long currentSteel(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getSteel();
    }

    public static long currentPureWhite(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getPureWhite();
    }

    public static long currentWhite(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getWhite();
    }

    public static long currentSlate(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getSlate();
    }

    public static long currentInk(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getInk();
    }

    /**
     * Each accessor performs its own read of paletteKey. When many colors are needed, read the
     * ThemeHolder once and call its getters.
     */
    public static long currentCharcoal(Composer composer) {
        CompositionKey key = paletteKey;
        return ((ThemeHolder) ((ComposerImpl) composer).read(key)).getCharcoal();
    }


}
