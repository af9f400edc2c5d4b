package app.config;

import app.coroutines.FontWeight;

import app.ui2.TextUnits;

import text.TextStyle2;

//  Concrete Typography Implementation
public final class DefaultTypography implements Typography {
    /**
     * The second and seventh arguments match for display and body (40/40, 20/20). Title uses 17
     * and 22, headline 28 and 34. Keep argument positions aligned when copying a style.
     */
    public final TextStyle2 displayStyle = new TextStyle2(0L, TextUnits.fromInt(40),
            FontWeight.heading, null, TextUnits.fromDouble(0.37), 0, TextUnits.fromInt(40), 16646009);

    @Override public TextStyle2 getDisplayStyle() { return this.displayStyle; }

    /**
     * Body and description share FontWeight.body and 0.37; they differ only in size (20 vs 13).
     */
    public final TextStyle2 bodyStyle = new TextStyle2(0L, TextUnits.fromInt(20),
            FontWeight.body, null, TextUnits.fromDouble(0.37), 0, TextUnits.fromInt(20), 16646009);

    @Override public TextStyle2 getBodyStyle() { return this.bodyStyle; }

    public final TextStyle2 titleStyle = new TextStyle2(0L, TextUnits.fromInt(17),
            FontWeight.heading, null, TextUnits.fromDouble(-0.41), 0, TextUnits.fromInt(22), 16646009);

    @Override public TextStyle2 getTitle() { return this.titleStyle; }

    public final TextStyle2 captionStyle = new TextStyle2(0L, TextUnits.fromInt(15),
            FontWeight.caption, null, TextUnits.fromDouble(-0.24), 0, TextUnits.fromInt(20), 16646009);

    @Override public TextStyle2 getCaptionStyle() { return this.captionStyle; }

    public final TextStyle2 headlineStyle = new TextStyle2(0L, TextUnits.fromInt(28),
            FontWeight.heading, null, TextUnits.fromDouble(0.34), 0, TextUnits.fromInt(34), 16646009);

    @Override public TextStyle2 getHeadlineStyle() { return this.headlineStyle; }

    public final TextStyle2 descriptionStyle = new TextStyle2(0L, TextUnits.fromInt(13),
            FontWeight.body, null, TextUnits.fromDouble(0.37), 0, TextUnits.fromInt(13), 16646009);

    @Override public TextStyle2 getDescription() { return this.descriptionStyle; }

    /**
     * The only style with a null third argument. Its last int also differs from the others.
     */
    public final TextStyle2 footnoteStyle = new TextStyle2(0L, TextUnits.fromInt(11),
            null, null, TextUnits.fromDouble(0.07), 0, TextUnits.fromInt(13), 16646013);

    @Override public TextStyle2 getFootnoteStyle() { return this.footnoteStyle; }

    /**
     * Button and subtitle pass 3 as the sixth argument and a fractional seventh (15.31, 21.82)
     * through fromDouble. Every other style uses fromInt there.
     */
    public final TextStyle2 buttonStyle = new TextStyle2(0L, TextUnits.fromInt(12),
            FontWeight.heading, null, 0L, 3, TextUnits.fromDouble(15.31), 16613369);

    @Override public TextStyle2 getButtonStyle() { return this.buttonStyle; }

    public final TextStyle2 labelStyle  = new TextStyle2(0L, TextUnits.fromInt(12),
            FontWeight.caption, null, 0L, 0, TextUnits.fromInt(18), 16646137);

    @Override public TextStyle2 getLabelStyle() { return this.labelStyle; }

    public final TextStyle2 subtitleStyle = new TextStyle2(0L, TextUnits.fromInt(16),
            FontWeight.heading, null, TextUnits.fromDouble(0.75), 3, TextUnits.fromDouble(21.82), 16613241);

    @Override public TextStyle2 getSubtitleStyle() { return this.subtitleStyle; }

    /**
     * Identical to labelStyle except for the weight: heading here, caption there.
     */
    public final TextStyle2 overlineStyle = new TextStyle2(0L, TextUnits.fromInt(12),
            FontWeight.heading, null, 0L, 0, TextUnits.fromInt(18), 16646137);

    @Override public TextStyle2 getOverlineStyle() { return this.overlineStyle; }
}
