package app.ui;

import A0.m;
import A1.u_2;
import M0.s_2;
import Om.n_2;
import w1.M_2;
import zm.A_2;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Captures all arguments so the text can be drawn again later with the same values.
 */
public final class TextComposable implements n_2 {

    public final long color;
    public final M_2 style;
    public final int changedFlags;
    public final s_2 modifier;
    public final int maxLines;
    public final String text;
    public final u_2 fontWeight;
    public final int defaultFlags;
    public final int overflow;

    public TextComposable(String str, long j, s_2 modifier, int i, int i2, M_2 textStyle2, u_2 fontWeight, int i3, int i4) {
        this.text = str;
        this.color = j;
        this.modifier = modifier;
        this.maxLines = i;
        this.overflow = i2;
        this.style = textStyle2;
        this.fontWeight = fontWeight;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.text;
        long j = this.color;
        int i = this.maxLines;
        int i2 = this.overflow;
        M_2 textStyle2 = this.style;
        u_2 fontWeight = this.fontWeight;
        m composer = (m) obj;
        ((Number) obj2).intValue();
        // Bit 0 is always set on the stored flags before C is applied; the default flags are
        // passed unchanged.
        int iC = A0.c_2.C(this.changedFlags | 1);
        B1_2.a(str, j, this.modifier, i, i2, textStyle2, fontWeight, composer, iC, this.defaultFlags);
        return A_2.a;
    }
}
