/*
 * Immutable value holder for the title and disclaimer sizes and paddings of the barcode screen,
 * with field-wise equality, hashing and a text form. The four long fields are compared, hashed and
 * printed through J1.o_2 helpers, and the four float fields through J1.f_2 helpers.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class BarcodeSizeConfig {
    public final long titleFontSize;
    public final long titleLineHeight;
    public final float titleTopPadding;
    public final float titleBottomPadding;
    public final float disclaimerTopPadding;
    public final long disclaimerFontSize;
    public final long disclaimerLineHeight;
    public final float footerPadding;

    /**
     * Parameters are ordered four floats then four longs, unlike the field order; same-typed
     * arguments swapped by mistake still compile.
     */
    public BarcodeSizeConfig(float titleTopPadding, float titleBottomPadding, float disclaimerTopPadding, float footerPadding, long titleFontSize, long titleLineHeight, long disclaimerFontSize, long disclaimerLineHeight) {
        this.titleFontSize = titleFontSize;
        this.titleLineHeight = titleLineHeight;
        this.titleTopPadding = titleTopPadding;
        this.titleBottomPadding = titleBottomPadding;
        this.disclaimerTopPadding = disclaimerTopPadding;
        this.disclaimerFontSize = disclaimerFontSize;
        this.disclaimerLineHeight = disclaimerLineHeight;
        this.footerPadding = footerPadding;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; anything that is not a BarcodeSizeConfig, including
        // null, gives false.
        if (this != other) {
            if (!(other instanceof BarcodeSizeConfig)) {
                return false;
            }
            BarcodeSizeConfig barcodeSizeConfig = (BarcodeSizeConfig) other;
            // All eight fields must match, longs through J1.o_2.a and floats through J1.f_2.a
            // rather than ==.
            if (J1.o_2.a(this.titleFontSize, barcodeSizeConfig.titleFontSize) && J1.o_2.a(this.titleLineHeight, barcodeSizeConfig.titleLineHeight) && J1.f_2.a(this.titleTopPadding, barcodeSizeConfig.titleTopPadding) && J1.f_2.a(this.titleBottomPadding, barcodeSizeConfig.titleBottomPadding) && J1.f_2.a(this.disclaimerTopPadding, barcodeSizeConfig.disclaimerTopPadding) && J1.o_2.a(this.disclaimerFontSize, barcodeSizeConfig.disclaimerFontSize) && J1.o_2.a(this.disclaimerLineHeight, barcodeSizeConfig.disclaimerLineHeight) && J1.f_2.a(this.footerPadding, barcodeSizeConfig.footerPadding)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        J1.p_2[] unitTypes = J1.o_2.b;
        // Starts with titleFontSize's hash times 31 and folds the fields in declaration order,
        // passing 31 each time to X4.v_2.h for long fields or X4.v_2.c for float fields;
        // footerPadding's hash is added last without a multiplier.
        return Float.hashCode(this.footerPadding) + X4.v_2.h(this.disclaimerLineHeight, X4.v_2.h(this.disclaimerFontSize, X4.v_2.c(this.disclaimerTopPadding, X4.v_2.c(this.titleBottomPadding, X4.v_2.c(this.titleTopPadding, X4.v_2.h(this.titleLineHeight, Long.hashCode(this.titleFontSize) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each field is converted to text before building, long fields with J1.o_2.e and floats
        // with J1.f_2.b.
        String titleFontSizeText = J1.o_2.e(this.titleFontSize);
        String titleLineHeightText = J1.o_2.e(this.titleLineHeight);
        String titleTopPaddingText = J1.f_2.b(this.titleTopPadding);
        String titleBottomPaddingText = J1.f_2.b(this.titleBottomPadding);
        String disclaimerTopPaddingText = J1.f_2.b(this.disclaimerTopPadding);
        String disclaimerFontSizeText = J1.o_2.e(this.disclaimerFontSize);
        String disclaimerLineHeightText = J1.o_2.e(this.disclaimerLineHeight);
        String footerPaddingText = J1.f_2.b(this.footerPadding);
        // The text is built in declaration order across three appends, ending with footerPadding
        // and a closing parenthesis.
        StringBuilder builder = v.q_2.j("BarcodeSizeConfig(titleFontSize=", titleFontSizeText, ", titleLineHeight=", titleLineHeightText, ", titleTopPadding=");
        X4.v_2.w(builder, titleTopPaddingText, ", titleBottomPadding=", titleBottomPaddingText, ", disclaimerTopPadding=");
        X4.v_2.w(builder, disclaimerTopPaddingText, ", disclaimerFontSize=", disclaimerFontSizeText, ", disclaimerLineHeight=");
        return X4.v_2.n(builder, disclaimerLineHeightText, ", footerPadding=", footerPaddingText, ")");
    }
}
