/*
 * Calls renderTitle when classId is 0 and LabeledValue for any other classId. It passes the stored
 * text and Modifier, p0 as the Composer, and fixed flags of 49 or 1. The constructor drops its
 * flags argument, and p1 is never read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map2.RewardOffersKt;
import app.ui2.WidgetScreens;
import kotlin.Unit;
public final class TextLambdaWrapper implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final String text;
    public final Modifier content;

    public TextLambdaWrapper(String text, Modifier modifier, int flags, int classId) {
        this.classId = classId;
        this.text = text;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p0;
        switch (this.classId) {
            case 0:
                WidgetScreens.renderTitle(this.text, this.content, composer, A0.c_2.C(49));
                return unit;
            default:
                RewardOffersKt.LabeledValue(this.text, this.content, composer, A0.c_2.C(1));
                return unit;
        }
    }
}
