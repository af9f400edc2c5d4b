/*
 * Adapts a Function1 and a Function0 into a Function2 of (Composer, Number), so one class can
 * restart either of two composables: branch 0 passes them to InfoScreens.InfoDialog and any other
 * branch to OutputEffect.invokeEffect. Both get the same composer and flags from
 * ComposeUtils.currentKey(1), and invoke always returns Unit.INSTANCE.
 */
package app.ui.dispatch2;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;

import conversation.OutputEffect;

import app.ui3.InfoScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SuspendActionInvoker implements Function2 {
    public final int branch;
    public final Function1 source;
    public final Function0 handler;

    /**
     * The branch comes from the last int, so (f, g, 0, 1) later runs invokeEffect rather than
     * InfoDialog.
     */
    public SuspendActionInvoker(Function1 function1, Function0 function0, int i, int i2) {
        this.branch = i2;
        this.source = function1;
        this.handler = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.branch;
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (i) {
            case 0:
                int endRestartGroup = ComposeUtils.currentKey(1);
                InfoScreens.InfoDialog(this.source, this.handler, composer, endRestartGroup);
                break;
            default:
                int endRestartGroup2 = ComposeUtils.currentKey(1);
                OutputEffect.invokeEffect(this.source, this.handler, composer, endRestartGroup2);
                break;
        }
        return Unit.INSTANCE;
    }
}
