package app.ui.compose;

import A0.m;
import M0.s_2;
import app.maps.ui.MapScreenKt;
import placeholders.PlaceholderKt;
import app.ui2.WidgetScreens;
import zm.A_2;

/**
 * classId 0 renders a message, 1 a resource label, and any other id the placeholder. value means
 * different things per path.
 */
public final class ScreenLambdaWrapper implements Om.n_2 {
    public final int classId;
    public final s_2 content;
    public final int value;

    public ScreenLambdaWrapper(int value, s_2 modifier, int flags, int classId) {
        this.classId = classId;
        this.value = value;
        this.content = modifier;
    }

    public ScreenLambdaWrapper(s_2 modifier, int value) {
        this.classId = 2;
        this.content = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        A_2 unit = A_2.a;
        m composer = (m) p0;
        switch (this.classId) {
            case 0:
                // value goes in as data here, with the fixed flags 49.
                WidgetScreens.renderMessage(this.value, A0.c_2.C(49), composer, this.content);
                return unit;
            case 1:
                MapScreenKt.ResourceLabel(this.value, A0.c_2.C(1), composer, this.content);
                return unit;
            default:
                // Only the placeholder path treats value as flags, forcing the low bit on. For
                // example, 4 becomes 5.
                PlaceholderKt.Placeholder(this.content, composer, A0.c_2.C(this.value | 1));
                return unit;
        }
    }
}
