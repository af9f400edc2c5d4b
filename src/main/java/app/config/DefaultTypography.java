/*
 * Builds eleven text styles once per instance through TextStyle2.create and returns them unchanged
 * from the Typography getters; TypographyAccess keeps one shared instance, which
 * IndexedProvider(1) also hands out as the typography composition local's default. Each call
 * passes a size in sp, a weight or null and further sp values, so changing a style means editing
 * its arguments here.
 */
package app.config;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.TextStyle;
import text.TextStyle2;

//  Concrete Typography Implementation
//  Weights: headings bold, body text semi-bold, captions and labels medium (the weights of the
//  app font family).
public final class DefaultTypography implements Typography {
    /**
     * Display, body and description pass the same sp value for the size and the later sp argument
     * (40, 20, 13), while title, caption and headline pass larger later values (22, 20, 34).
     */
    public final TextStyle displayStyle = TextStyle2.create(0L, TextUnitKt.getSp(40),
            FontWeight.Companion.getBold(), null, TextUnitKt.getSp(0.37), 0, TextUnitKt.getSp(40), 16646009);

    @Override public TextStyle getDisplayStyle() { return this.displayStyle; }

    /**
     * Body and description share FontWeight.Companion.getSemiBold() and 0.37; they differ only in size (20 vs 13).
     */
    public final TextStyle bodyStyle = TextStyle2.create(0L, TextUnitKt.getSp(20),
            FontWeight.Companion.getSemiBold(), null, TextUnitKt.getSp(0.37), 0, TextUnitKt.getSp(20), 16646009);

    @Override public TextStyle getBodyStyle() { return this.bodyStyle; }

    public final TextStyle titleStyle = TextStyle2.create(0L, TextUnitKt.getSp(17),
            FontWeight.Companion.getBold(), null, TextUnitKt.getSp(-0.41), 0, TextUnitKt.getSp(22), 16646009);

    @Override public TextStyle getTitle() { return this.titleStyle; }

    public final TextStyle captionStyle = TextStyle2.create(0L, TextUnitKt.getSp(15),
            FontWeight.Companion.getMedium(), null, TextUnitKt.getSp(-0.24), 0, TextUnitKt.getSp(20), 16646009);

    @Override public TextStyle getCaptionStyle() { return this.captionStyle; }

    public final TextStyle headlineStyle = TextStyle2.create(0L, TextUnitKt.getSp(28),
            FontWeight.Companion.getBold(), null, TextUnitKt.getSp(0.34), 0, TextUnitKt.getSp(34), 16646009);

    @Override public TextStyle getHeadlineStyle() { return this.headlineStyle; }

    public final TextStyle descriptionStyle = TextStyle2.create(0L, TextUnitKt.getSp(13),
            FontWeight.Companion.getSemiBold(), null, TextUnitKt.getSp(0.37), 0, TextUnitKt.getSp(13), 16646009);

    @Override public TextStyle getDescription() { return this.descriptionStyle; }

    /**
     * Footnote is the only style passing null for the weight, and its final integer differs from
     * that of the neighbouring styles, so TextStyle2.create receives a different argument set
     * here.
     */
    public final TextStyle footnoteStyle = TextStyle2.create(0L, TextUnitKt.getSp(11),
            null, null, TextUnitKt.getSp(0.07), 0, TextUnitKt.getSp(13), 16646013);

    @Override public TextStyle getFootnoteStyle() { return this.footnoteStyle; }

    /**
     * Button passes 0L where most styles pass an sp value, and 3 in place of 0, an integer it
     * shares only with subtitle.
     */
    public final TextStyle buttonStyle = TextStyle2.create(0L, TextUnitKt.getSp(12),
            FontWeight.Companion.getBold(), null, 0L, 3, TextUnitKt.getSp(15.31), 16613369);

    @Override public TextStyle getButtonStyle() { return this.buttonStyle; }

    /**
     * Label and overline pass identical arguments apart from the weight, Medium against Bold.
     */
    public final TextStyle labelStyle  = TextStyle2.create(0L, TextUnitKt.getSp(12),
            FontWeight.Companion.getMedium(), null, 0L, 0, TextUnitKt.getSp(18), 16646137);

    @Override public TextStyle getLabelStyle() { return this.labelStyle; }

    /**
     * Subtitle has the largest value in that sp argument at 0.75, and with button is the only
     * style using 3 and a fractional later sp value (15.31 and 21.82).
     */
    public final TextStyle subtitleStyle = TextStyle2.create(0L, TextUnitKt.getSp(16),
            FontWeight.Companion.getBold(), null, TextUnitKt.getSp(0.75), 3, TextUnitKt.getSp(21.82), 16613241);

    @Override public TextStyle getSubtitleStyle() { return this.subtitleStyle; }

    public final TextStyle overlineStyle = TextStyle2.create(0L, TextUnitKt.getSp(12),
            FontWeight.Companion.getBold(), null, 0L, 0, TextUnitKt.getSp(18), 16646137);

    @Override public TextStyle getOverlineStyle() { return this.overlineStyle; }
}
