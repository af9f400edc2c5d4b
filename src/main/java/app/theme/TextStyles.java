/*
 * Builds eleven Compose TextStyles on one shared font family and serves them through the
 * Typography getters. The static block first assembles the family from four font resources, one
 * each for normal, medium, semi-bold and bold weight. The constructor then passes that family into
 * every TextStyle2.create call, together with sp values from TextUnitKt.getSp, a FontWeight and
 * two integer arguments. Getters map to fields by their return statements, not by matching names.
 * For example, getButtonStyle returns amount and getHeadlineStyle returns overline.
 */
package app.theme;

import kotlin.collections.ArraysKt;

import app.config.Typography;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import text.TextStyle2;

import typeface.FontFactory;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextStyles implements Typography
{
    /**
     * Created in the static block and shared by all eleven styles. Replacing it changes the font
     * of every style at once.
     */
    public static final FontFamily fontFamily;

    public final TextStyle headline;
    public final TextStyle overline;
    public final TextStyle title;
    public final TextStyle subtitle;
    public final TextStyle label;
    public final TextStyle body;
    public final TextStyle small;
    public final TextStyle caption;
    public final TextStyle button;
    public final TextStyle description;
    public final TextStyle amount;

    /**
     * fontFamily is already set here, because a class's static initialization completes before any
     * of its constructors can run.
     */
    public TextStyles ()
    {
        this.headline    = TextStyle2.create(0L, TextUnitKt.getSp(40), FontWeight.Companion.getBold(), fontFamily, TextUnitKt.getSp(0.37), 0, TextUnitKt.getSp(40), 16645977);
        this.subtitle    = TextStyle2.create(0L, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), fontFamily, TextUnitKt.getSp(-0.24), 0, TextUnitKt.getSp(20), 16645977);
        // caption and body are built from identical arguments except the weight: medium here, bold
        // on the next line.
        this.caption     = TextStyle2.create(0L, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), fontFamily, 0L, 0, TextUnitKt.getSp(18), 16646105);
        this.body        = TextStyle2.create(0L, TextUnitKt.getSp(12), FontWeight.Companion.getBold(), fontFamily, 0L, 0, TextUnitKt.getSp(18), 16646105);
        // label and amount are the only styles that pass 3 as the sixth argument; every other
        // style passes 0.
        this.label       = TextStyle2.create(0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), fontFamily, TextUnitKt.getSp(0.75), 3, TextUnitKt.getSp(20), 16613209);
        this.title       = TextStyle2.create(0L, TextUnitKt.getSp(17), FontWeight.Companion.getBold(), fontFamily, TextUnitKt.getSp(-0.41), 0, TextUnitKt.getSp(22), 16645977);
        this.overline    = TextStyle2.create(0L, TextUnitKt.getSp(28), FontWeight.Companion.getBold(), fontFamily, TextUnitKt.getSp(0.34), 0, TextUnitKt.getSp(34), 16645977);
        this.small       = TextStyle2.create(0L, TextUnitKt.getSp(20), FontWeight.Companion.getSemiBold(), fontFamily, TextUnitKt.getSp(0.37), 0, TextUnitKt.getSp(25), 16645977);
        // button is the only style given normal weight. It is returned by getFootnoteStyle.
        this.button      = TextStyle2.create(0L, TextUnitKt.getSp(11), FontWeight.Companion.getNormal(), fontFamily, TextUnitKt.getSp(0.07), 0, TextUnitKt.getSp(13), 16645977);
        this.description = TextStyle2.create(0L, TextUnitKt.getSp(13), FontWeight.Companion.getSemiBold(), fontFamily, TextUnitKt.getSp(0.37), 0, TextUnitKt.getSp(13), 16645977);
        // amount passes TextUnitKt.getSp(15.31) in the slot where every other style passes a
        // whole number.
        this.amount      = TextStyle2.create(0L, TextUnitKt.getSp(12), FontWeight.Companion.getBold(), fontFamily, 0L, 3, TextUnitKt.getSp(15.31), 16613337);
    }

    static
    {
        // Each FontFactory.font call pairs a font resource id with a weight. The family then has
        // one font for each of the four weights the styles ask for.
        fontFamily = FontFamilyKt.FontFamily(
            ArraysKt.toList(
                new Font[] {
                    FontFactory.font(2131296268, FontWeight.Companion.getNormal()),
                    FontFactory.font(2131296270, FontWeight.Companion.getMedium()),
                    FontFactory.font(2131296269, FontWeight.Companion.getSemiBold()),
                    FontFactory.font(2131296267, FontWeight.Companion.getBold())
                }
            )
        );
    }

    /**
     * Returns amount, the style carrying the fractional sp value mentioned in the constructor.
     */
    @Override
    public TextStyle getButtonStyle()
    {
        return amount;
    }

    @Override
    public TextStyle getLabelStyle()
    {
        return caption;
    }

    @Override
    public TextStyle getCaptionStyle()
    {
        return subtitle;
    }

    @Override
    public TextStyle getDisplayStyle()
    {
        return headline;
    }

    @Override
    public TextStyle getBodyStyle()
    {
        return small;
    }

    @Override
    public TextStyle getSubtitleStyle()
    {
        return label;
    }

    @Override
    public TextStyle getOverlineStyle()
    {
        return body;
    }

    @Override
    public TextStyle getDescription()
    {
        return description;
    }

    @Override
    public TextStyle getTitle()
    {
        return title;
    }

    @Override
    public TextStyle getHeadlineStyle()
    {
        return overline;
    }

    @Override
    public TextStyle getFootnoteStyle() {
        return button;
    }
}
