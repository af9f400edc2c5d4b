package app.config;

import text.TextStyle2;

// ============================================================================
//  App Typography Specification
//  Defines the structure for application text styles.
// ============================================================================

/**
 * Interface defining the set of standardized TextStyle2 objects
 * for various content types within the application (Display, Body, Caption, etc.).
 */
public interface Typography {
    // Shared access point for the typography provider.

    public static final TypographyAccess Default = TypographyAccess.INSTANCE;


    // Text styles required by the application.
    public TextStyle2 getDisplayStyle();
    /**
     * DefaultTypography returns the same stored instance on every call.
     */
    public TextStyle2 getBodyStyle();
    /**
     * getTitle and getDescription drop the Style suffix but return the title and description
     * styles.
     */
    public TextStyle2 getTitle();
    public TextStyle2 getCaptionStyle();
    public TextStyle2 getHeadlineStyle();
    public TextStyle2 getFootnoteStyle();
    public TextStyle2 getDescription();
    public TextStyle2 getButtonStyle();
    public TextStyle2 getLabelStyle();
    public TextStyle2 getSubtitleStyle();
    /**
     * Adding a method here requires every Typography implementation to supply it.
     */
    public TextStyle2 getOverlineStyle();
}
