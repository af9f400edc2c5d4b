package app.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.text.TextStyle;

// ============================================================================
//  Typography Companion Object (Default Provider)
//  Acts as a bridge for composing components to access typographic styles.
// ============================================================================

/**
 * Companion object for the Typography interface. Uses a local ProvidableCompositionLocal
 * to retrieve the current typography style from the Compose environment.
 */
public final class TypographyAccess {
    /**
     * IndexedProvider(1) returns defaultTypography only when invoked. Creating the key before
     * defaultTypography during static initialization therefore does not read a null.
     */
    public static final TypographyAccess INSTANCE = new TypographyAccess();
    // CompositionLocal key whose default value is the default typography.
    public final static ProvidableCompositionLocal<Typography> typographyKey = (ProvidableCompositionLocal<Typography>) (ProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new IndexedProvider(1));

    // Instance of the default typography configuration.
    public static final DefaultTypography defaultTypography = new DefaultTypography();


    // Access styles from the local composition.
    public static TextStyle currentDisplayStyle(Composer composer) {
        ProvidableCompositionLocal key = typographyKey;
        // The value under typographyKey must be a Typography, or the cast throws
        // ClassCastException.
        return ((Typography) composer.consume(key)).getDisplayStyle();
    }

    public static TextStyle currentTitleStyle(Composer composer) {
        ProvidableCompositionLocal key = typographyKey;
        // The interface names this getter getTitle, not getTitleStyle.
        return ((Typography) composer.consume(key)).getTitle();
    }

    public static TextStyle currentHeadlineStyle(Composer composer) {
        ProvidableCompositionLocal key = typographyKey;
        return ((Typography) composer.consume(key)).getHeadlineStyle();
    }

    /**
     * Only five styles have accessors here; other styles need a direct read of typographyKey.
     */
    public static TextStyle currentLabelStyle(Composer composer) {
        ProvidableCompositionLocal key = typographyKey;
        return ((Typography) composer.consume(key)).getLabelStyle();
    }

    public static TextStyle currentCaptionStyle(Composer composer) {
        ProvidableCompositionLocal key = typographyKey;
        return ((Typography) composer.consume(key)).getCaptionStyle();
    }
}
