/*
 * Builds a set of Compose state objects once, in its constructor. These are two integer states
 * starting at 0, one starting at -1, a derived state, and a text field state tied back to this
 * holder.
 */
package app.ui.compose3;

import app.branch.flow.ComposeDerivedState;
import app.branch.flow.ComposeUtils;
import app.branch.flow.MutableIntStateImpl;
import app.navigation.lambdas.ScreenActionDispatcher;
import app.altano.SuspendAction;

import modifier.Modifier;
import modifier.ModifierCompanion;

import text.TextFieldState;

/**
 * Compose state holder.
 */
public final class ComposeStateHolder {

    public final MutableIntStateImpl counter;
    public final Modifier state;
    public final ComposeDerivedState snapshot;
    public final MutableIntStateImpl lastValue;
    public final MutableIntStateImpl retryCount;

    public ComposeStateHolder() {
        MutableIntStateImpl counter = new MutableIntStateImpl(0);
        this.counter = counter;
        this.lastValue = new MutableIntStateImpl(0);
        // derivedStateOf takes a no-argument calculation; dispatcher case 5 ignores its argument.
        ScreenActionDispatcher calculation = new ScreenActionDispatcher(5);
        this.snapshot = ComposeUtils.derivedStateOf((kotlin.jvm.functions.Function0<Object>) () -> calculation.invoke(null));
        this.retryCount = new MutableIntStateImpl(-1);
        // Assigned last, so every other field is already set when this holder is handed to
        // SuspendAction. counter's value is read once here as a plain int, 0, and later changes to
        // counter do not reach this call.
        this.state = TextFieldState.create(
                ModifierCompanion.INSTANCE, counter.getIntValue(),
                new SuspendAction(this, 4));
    }

}
