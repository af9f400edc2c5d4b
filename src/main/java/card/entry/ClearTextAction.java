/*
 * A zero-argument callback that calls requestFocus on the held FocusRequester and returns Unit.
 * Both switch branches do the same thing, so switchIndex does not change what happens.
 */
package card.entry;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTextAction implements Function0 {
    public final int switchIndex;
    public final FocusRequester stateTarget;

    public ClearTextAction(FocusRequester stateTarget, int i) {
        this.switchIndex = i;
        this.stateTarget = stateTarget;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                this.stateTarget.requestFocus();
                return Unit.INSTANCE;
            default:
                this.stateTarget.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
