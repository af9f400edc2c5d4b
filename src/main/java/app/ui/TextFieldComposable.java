/*
 * Captures the arguments of one call to D1_2.a and replays them when invoked with a Composer. The
 * change bits passed in are dropped in favour of the stored ones.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.D1_2;

public final class TextFieldComposable implements Function2 {

    public final int type;
    public final int changedFlags;
    public final String text;
    public final String label;
    public final float alpha;
    public final Modifier modifier;
    public final Integer maxLines;
    public final String placeholder;
    public final int defaultFlags;

    /**
     * maxLines is an Integer and may be null, and it is forwarded to D1_2.a as it is.
     */
    public TextFieldComposable(int i, String str, String str2, Modifier modifier, String str3, Integer num, float f, int i2, int i3) {
        this.type = i;
        this.text = str;
        this.label = str2;
        this.modifier = modifier;
        this.placeholder = str3;
        this.maxLines = num;
        this.alpha = f;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        String str = this.text;
        String str2 = this.label;
        Modifier modifier = this.modifier;
        String str3 = this.placeholder;
        Integer num = this.maxLines;
        float f = this.alpha;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags gets its lowest bit set, for example 4 becomes 5, and passes through C.
        // defaultFlags is passed unmodified.
        int iC = A0.c_2.C(this.changedFlags | 1);
        D1_2.a(i, str, str2, modifier, str3, num, f, composer, iC, this.defaultFlags);
        return Unit.a;
    }
}
