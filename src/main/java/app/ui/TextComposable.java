/*
 * Captures the arguments of one text-drawing call and replays them through B1_2.a when invoked
 * with a Composer. The caller's change bits are ignored, and the stored flags are used instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.B1_2;

public final class TextComposable implements Function2 {

    public final long color;
    public final TextStyle style;
    public final int changedFlags;
    public final Modifier modifier;
    public final int maxLines;
    public final String text;
    public final FontWeight fontWeight;
    public final int defaultFlags;
    public final int overflow;

    /**
     * The nine arguments are stored as they are. i3 goes to changedFlags and i4 to defaultFlags,
     * which invoke treat differently.
     */
    public TextComposable(String str, long j, Modifier modifier, int i, int i2, TextStyle textStyle2, FontWeight fontWeight, int i3, int i4) {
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
        TextStyle textStyle2 = this.style;
        FontWeight fontWeight = this.fontWeight;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changedFlags gets the low bit set, for example 0 becomes 1, and passes through C.
        // defaultFlags goes to B1_2.a unchanged as the last argument.
        int iC = A0.c_2.C(this.changedFlags | 1);
        B1_2.a(str, j, this.modifier, i, i2, textStyle2, fontWeight, composer, iC, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
