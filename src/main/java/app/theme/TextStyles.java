package app.theme;

import indexed.ArrayCopy;

import app.config.Typography;

import font.Font;
import font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import text.TextStyle2;

import typeface.FontFactory;

import app.ui2.TextUnits;

/**
 * Field names do not match the Typography getters they back. For example, getButtonStyle returns
 * amount, getBodyStyle returns small, getHeadlineStyle returns overline and getOverlineStyle
 * returns body. To change what a getter hands out, edit the field it returns, not the one its name
 * suggests.
 */
public final class TextStyles implements Typography
{
    public static final FontFamily fontFamily;

    public final TextStyle2 headline;
    public final TextStyle2 overline;
    public final TextStyle2 title;
    public final TextStyle2 subtitle;
    public final TextStyle2 label;
    public final TextStyle2 body;
    public final TextStyle2 small;
    public final TextStyle2 caption;
    public final TextStyle2 button;
    public final TextStyle2 description;
    public final TextStyle2 amount;

    /**
     * Every style reads the static fontFamily, which the static block has already set before any
     * instance can be built.
     */
    public TextStyles ()
    {
        this.headline    = new TextStyle2(0L, TextUnits.ofInt((int) 40L), FontWeight.bold, fontFamily, TextUnits.ofDouble(0.37), 0, TextUnits.ofInt((int) 40L), 16645977);
        this.subtitle    = new TextStyle2(0L, TextUnits.ofInt((int) 15L), FontWeight.medium, fontFamily, TextUnits.ofDouble(-0.24), 0, TextUnits.ofInt((int) 20L), 16645977);
        this.caption     = new TextStyle2(0L, TextUnits.ofInt((int) 12L), FontWeight.medium, fontFamily, 0L, 0, TextUnits.ofInt((int) 18L), 16646105);
        this.body        = new TextStyle2(0L, TextUnits.ofInt((int) 12L), FontWeight.bold, fontFamily, 0L, 0, TextUnits.ofInt((int) 18L), 16646105);
        this.label       = new TextStyle2(0L, TextUnits.ofInt((int) 16L), FontWeight.bold, fontFamily, TextUnits.ofDouble(0.75), 3, TextUnits.ofInt((int) 20L), 16613209);
        this.title       = new TextStyle2(0L, TextUnits.ofInt((int) 17L), FontWeight.bold, fontFamily, TextUnits.ofDouble(-0.41), 0, TextUnits.ofInt((int) 22L), 16645977);
        this.overline    = new TextStyle2(0L, TextUnits.ofInt((int) 28L), FontWeight.bold, fontFamily, TextUnits.ofDouble(0.34), 0, TextUnits.ofInt((int) 34L), 16645977);
        this.small       = new TextStyle2(0L, TextUnits.ofInt((int) 20L), FontWeight.semiBold, fontFamily, TextUnits.ofDouble(0.37), 0, TextUnits.ofInt((int) 25L), 16645977);
        this.button      = new TextStyle2(0L, TextUnits.ofInt((int) 11L), FontWeight.regular, fontFamily, TextUnits.ofDouble(0.07), 0, TextUnits.ofInt((int) 13L), 16645977);
        this.description = new TextStyle2(0L, TextUnits.ofInt((int) 13L), FontWeight.semiBold, fontFamily, TextUnits.ofDouble(0.37), 0, TextUnits.ofInt((int) 13L), 16645977);
        // amount passes TextUnits.ofDouble(15.31) in the slot where every other style passes a
        // whole number through TextUnits.ofInt.
        this.amount      = new TextStyle2(0L, TextUnits.ofInt((int) 12L), FontWeight.bold, fontFamily, 0L, 3, TextUnits.ofDouble(15.31), 16613337);
    }

    static
    {
        // The family holds exactly the four weights the styles above use: regular, medium,
        // semiBold and bold. Each weight appears once.
        fontFamily = new FontFamily(
            ArrayCopy.toList(
                new Font[] {
                    FontFactory.font(2131296268, FontWeight.regular),
                    FontFactory.font(2131296270, FontWeight.medium),
                    FontFactory.font(2131296269, FontWeight.semiBold),
                    FontFactory.font(2131296267, FontWeight.bold)
                }
            )
        );
    }

    @Override
    public TextStyle2 getButtonStyle()
    {
        return amount;
    }

    @Override
    public TextStyle2 getLabelStyle()
    {
        return caption;
    }

    @Override
    public TextStyle2 getCaptionStyle()
    {
        return subtitle;
    }

    @Override
    public TextStyle2 getDisplayStyle()
    {
        return headline;
    }

    @Override
    public TextStyle2 getBodyStyle()
    {
        return small;
    }

    @Override
    public TextStyle2 getSubtitleStyle()
    {
        return label;
    }

    @Override
    public TextStyle2 getOverlineStyle()
    {
        return body;
    }

    @Override
    public TextStyle2 getDescription()
    {
        return description;
    }

    @Override
    public TextStyle2 getTitle()
    {
        return title;
    }

    @Override
    public TextStyle2 getHeadlineStyle()
    {
        return overline;
    }

    @Override
    public TextStyle2 getFootnoteStyle() {
        return button;
    }
}
