package app.config;

import app.branch.flow.Composer;
import app.branch.flow.ComposerImpl;
import app.branch.flow.CompositionKey;

import text.TextStyle2;

// ============================================================================
//  Typography Companion Object (Default Provider)
//  Acts as a bridge for composing components to access typographic styles.
// ============================================================================

/**
 * Companion object for the Typography interface. Uses a local CompositionKey
 * to retrieve the current typography style from the Compose environment.
 */
public final class TypographyAccess {
    /**
     * IndexedProvider(1) returns defaultTypography only when invoked. Creating the key before
     * defaultTypography during static initialization therefore does not read a null.
     */
    public static final TypographyAccess INSTANCE = new TypographyAccess();
    // CompositionLocal key whose default value is the default typography.
    public final static CompositionKey typographyKey = new CompositionKey(new IndexedProvider(1));

    // Instance of the default typography configuration.
    public static final DefaultTypography defaultTypography = new DefaultTypography();


    // Access styles from the local composition.
    public static TextStyle2 currentDisplayStyle(Composer composer) {
        CompositionKey key = typographyKey;
        // The composer must be a ComposerImpl and the value under typographyKey a Typography, or
        // the casts throw ClassCastException.
        return ((Typography) ((ComposerImpl) composer).read(key)).getDisplayStyle();
    }

    public static TextStyle2 currentTitleStyle(Composer composer) {
        CompositionKey key = typographyKey;
        // The interface names this getter getTitle, not getTitleStyle.
        return ((Typography) ((ComposerImpl) composer).read(key)).getTitle();
    }

    public static TextStyle2 currentHeadlineStyle(Composer composer) {
        CompositionKey key = typographyKey;
        return ((Typography) ((ComposerImpl) composer).read(key)).getHeadlineStyle();
    }

    /**
     * Only five styles have accessors here; other styles need a direct read of typographyKey.
     */
    public static TextStyle2 currentLabelStyle(Composer composer) {
        CompositionKey key = typographyKey;
        return ((Typography) ((ComposerImpl) composer).read(key)).getLabelStyle();
    }

    public static TextStyle2 currentCaptionStyle(Composer composer) {
        CompositionKey key = typographyKey;
        return ((Typography) ((ComposerImpl) composer).read(key)).getCaptionStyle();
    }
}
