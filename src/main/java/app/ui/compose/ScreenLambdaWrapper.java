/*
 * Calls one of three composables with a stored Modifier and int, using p0 as the Composer and
 * ignoring p1. The four-argument constructor takes classId from the caller and drops its flags,
 * while the two-argument one fixes classId at 2. Cases 0 and 1 pass value as data with constant
 * flags; the default passes value | 1 as flags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.maps.ui.MapScreenKt;
import placeholders.PlaceholderKt;
import app.ui2.WidgetScreens;
import kotlin.Unit;
public final class ScreenLambdaWrapper implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final Modifier content;
    public final int value;

    public ScreenLambdaWrapper(int value, Modifier modifier, int flags, int classId) {
        this.classId = classId;
        this.value = value;
        this.content = modifier;
    }

    public ScreenLambdaWrapper(Modifier modifier, int value) {
        this.classId = 2;
        this.content = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.a;
        Composer composer = (Composer) p0;
        switch (this.classId) {
            case 0:
                WidgetScreens.renderMessage(this.value, A0.c_2.C(49), composer, this.content);
                return unit;
            case 1:
                MapScreenKt.ResourceLabel(this.value, A0.c_2.C(1), composer, this.content);
                return unit;
            default:
                // Example: value 0 becomes 1, and value 6 becomes 7.
                PlaceholderKt.Placeholder(this.content, composer, A0.c_2.C(this.value | 1));
                return unit;
        }
    }
}
