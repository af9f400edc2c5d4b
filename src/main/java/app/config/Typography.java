package app.config;

import androidx.compose.ui.text.TextStyle;

// ============================================================================
//  App Typography Specification
//  Defines the structure for application text styles.
// ============================================================================

/**
 * Interface defining the set of standardized TextStyle objects
 * for various content types within the application (Display, Body, Caption, etc.).
 */
public interface Typography {
    // Shared access point for the typography provider.

    public static final TypographyAccess Default = TypographyAccess.INSTANCE;


    // Text styles required by the application.
    public TextStyle getDisplayStyle();
    /**
     * DefaultTypography returns the same stored instance on every call.
     */
    public TextStyle getBodyStyle();
    /**
     * getTitle and getDescription drop the Style suffix but return the title and description
     * styles.
     */
    public TextStyle getTitle();
    public TextStyle getCaptionStyle();
    public TextStyle getHeadlineStyle();
    public TextStyle getFootnoteStyle();
    public TextStyle getDescription();
    public TextStyle getButtonStyle();
    public TextStyle getLabelStyle();
    public TextStyle getSubtitleStyle();
    /**
     * Adding a method here requires every Typography implementation to supply it.
     */
    public TextStyle getOverlineStyle();
}
