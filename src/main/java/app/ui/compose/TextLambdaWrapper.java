package app.ui.compose;

import A0.m;
import M0.s_2;
import app.map2.RewardOffersKt;
import app.ui2.WidgetScreens;
import zm.A_2;

/**
 * classId 0 renders a widget title, and any other value a titled text section. Both paths get the
 * same text and modifier.
 */
public final class TextLambdaWrapper implements Om.n_2 {
    public final int classId;
    public final String text;
    public final s_2 content;

    public TextLambdaWrapper(String text, s_2 modifier, int flags, int classId) {
        this.classId = classId;
        this.text = text;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        A_2 unit = A_2.a;
        m composer = (m) p0;
        switch (this.classId) {
            case 0:
                // Only the fixed flags differ between the two paths: 49 here, 1 below.
                WidgetScreens.renderTitle(this.text, this.content, composer, A0.c_2.C(49));
                return unit;
            default:
                RewardOffersKt.TitledTextSection(this.text, this.content, composer, A0.c_2.C(1));
                return unit;
        }
    }
}
