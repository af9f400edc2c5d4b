/*
 * Captures the arguments of one composable call and runs it later, when invoked with a Composer.
 * The second argument is ignored, and the stored change flags are used instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.f2_2;

/**
 * Each field holds one constructor argument and is passed back unchanged in invoke. The field
 * names match the constructor's order of arguments, not any check on the values.
 */
public final class IconComposable implements Function2 {

    public final String contentDescription;
    public final int kind;
    public final float progress;
    public final Modifier modifier;
    public final int changedFlags;
    public final long startTime;
    public final long endTime;
    public final TextStyle style;
    public final int tint;
    public final int iconSize;

    /**
     * The ten arguments are stored under fields whose order differs from the parameter list. For
     * example, i3 goes to kind and f goes to progress, and invoke restores the original order for
     * f2_2.a.
     */
    public IconComposable(String str, Modifier modifier, int i, int i2, TextStyle textStyle2, int i3, long j, long j2, float f, int i4) {
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = i;
        this.iconSize = i2;
        this.style = textStyle2;
        this.kind = i3;
        this.startTime = j;
        this.endTime = j2;
        this.progress = f;
        this.changedFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.contentDescription;
        Modifier modifier = this.modifier;
        int i = this.tint;
        int i2 = this.iconSize;
        TextStyle textStyle2 = this.style;
        int i3 = this.kind;
        long j = this.startTime;
        long j2 = this.endTime;
        float f = this.progress;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest bit. For example, changedFlags 6 becomes 7 before C is
        // applied.
        int iC = A0.c_2.C(this.changedFlags | 1);
        f2_2.a(str, modifier, i, i2, textStyle2, i3, j, j2, f, composer, iC);
        return Unit.a;
    }
}
