/*
 * Composable body that calls SliderContent.show again with the arguments captured at construction.
 * It passes them in the constructor's order, which is the order show takes, not the order in which
 * the fields are declared.
 */
package app.swipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Om.o_2;

import app.ui2.SliderContent;

import kotlin.Unit;
public final class ComposeActionBinding implements Function2 {
    public final String title;
    public final Function0 onDismiss;
    public final Function0 onFinished;
    public final o_2 modifier;
    public final Modifier colors;
    public final long maxValue;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl animationSpec;
    public final long minValue;
    public final Function0 onValueChange;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Keep this parameter order in step with the call below. Swapping the two long or three
     * Function0 parameters would still compile but pass the wrong values.
     */
    public ComposeActionBinding(final Function0 onDismiss, final androidx.compose.runtime.internal.ComposableLambdaImpl animationSpec, final Modifier colors, final String title, final long minValue, final long maxValue, final Function0 onValueChange, final Function0 onFinished, final o_2 modifier, final int changedFlags, final int defaultFlags) {
        this.onDismiss = onDismiss;
        this.animationSpec = animationSpec;
        this.colors = colors;
        this.title = title;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onValueChange = onValueChange;
        this.onFinished = onFinished;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument is unboxed as Integer and otherwise ignored; the captured flags are
        // used instead.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The low bit is set before A0.c_2.C sees the flags: changedFlags 6 becomes 7, while 7
        // stays 7.
        final int updateChangedFlags = A0.c_2.C(this.changedFlags | 0x1);
        SliderContent.show(this.onDismiss, this.animationSpec, this.colors, this.title, this.minValue, this.maxValue, this.onValueChange, this.onFinished, this.modifier, composer, updateChangedFlags, this.defaultFlags);
        return Unit.a;
    }
}
