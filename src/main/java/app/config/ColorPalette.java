/*
 * Holds a fixed set of colours as Compose colour longs, each built once per instance by
 * ColorKt.Color from an integer literal and returned unchanged by its ThemeHolder getter.
 * PaletteAccess keeps one shared instance: DefaultThemeTokens reads its fields directly, while the
 * composition-local helpers in PaletteAccess reach values through the getters. Several names share
 * one literal and so one value, which matters when changing a single colour.
 */
package app.config;

import androidx.compose.ui.graphics.ColorKt;
import color.ColorConstants;

public final class ColorPalette implements ThemeHolder {

    /**
     * darkGray and charcoal are built from the same literal, so changing one leaves the other as
     * it was; DefaultThemeTokens reads darkGray for its primary colour and its accent brush.
     */
    public final long darkGray = ColorKt.Color(4280991073L);

    public final long charcoal = ColorKt.Color(4280991073L);

    public final long slate = ColorKt.Color(4285385433L);

    public final long steel = ColorKt.Color(4292898668L);

    public final long silver = ColorKt.Color(4294099563L);

    public final long mist = ColorKt.Color(4292993505L);

    public final long paper = ColorKt.Color(4294506228L);

    public final long white = ColorKt.Color(4294967295L);
    /**
     * white, pureWhite and snow use one literal; DefaultThemeTokens reads white as its secondary
     * colour and pureWhite as its spacing value.
     */
    public final long pureWhite = ColorKt.Color(4294967295L);

    public final long ivory = ColorKt.Color(4294440951L);

    /**
     * ink and navy share a literal; navy feeds DefaultThemeTokens' tertiary colour.
     */
    public final long ink = ColorKt.Color(4280249051L);

    {
        // Value read but not used.
        int marker = ColorConstants.marker;
    }

    /**
     * Unlike the other fields, this value comes from ColorConstants rather than a literal here, so
     * it follows whatever that class defines.
     */
    public final long primaryDefault = ColorConstants.defaultColor;

    /**
     * primaryLight, teal, accentBlue and forest all come from this one literal.
     */
    public final long primaryLight = ColorKt.Color(4281020474L);

    public final long ocean = ColorKt.Color(4285823617L);

    public final long sky = ColorKt.Color(4289310130L);

    public final long navy = ColorKt.Color(4280249051L);

    public final long teal = ColorKt.Color(4281020474L);

    public final long accentBlue = ColorKt.Color(4281020474L);

    {
        // Value computed but not stored.
        ColorKt.Color(4294967295L);
    }

    public final long snow = ColorKt.Color(4294967295L);

    public final long forest = ColorKt.Color(4281020474L);

    @Override
    public long getDarkGray(){
        return this.darkGray; }

    @Override
    public long getAccentBlue(){
        return this.accentBlue; }

    @Override
    public long getSky(){
        return this.sky; }

    @Override
    public long getMist(){
        return this.mist; }

    @Override
    public long getPrimaryDefault(){
        return this.primaryDefault; }

    @Override
    public long getSnow(){
        return this.snow; }

    @Override
    public long getInk(){
        return this.ink; }

    @Override
    public long getPureWhite(){
        return this.pureWhite; }

    @Override
    public long getForest(){
        return this.forest; }

    @Override
    public long getSteel() {
        return this.steel;
    }

    @Override
    public long getNavy(){
        return this.navy; }

    @Override
    public long getPrimaryLight(){
        return this.primaryLight; }

    @Override
    public long getWhite(){
        return this.white; }

    @Override
    public long getTeal(){
        return this.teal; }

    @Override
    public long getSlate(){
        return this.slate; }

    @Override
    public long getPaper(){
        return this.paper; }

    @Override
    public long getSilver(){
        return this.silver; }

    @Override
    public long getOcean(){
        return this.ocean; }

    @Override
    public long getIvory(){
        return this.ivory; }

    @Override
    public long getCharcoal(){
        return this.charcoal; }
}
