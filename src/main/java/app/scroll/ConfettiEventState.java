/*
 * Forwards each delta to the state's onValueChange function and records the sign of the consumed
 * amount in isForward and isBackward.
 */
package app.scroll;

import kotlin.jvm.functions.Function1;

public final class ConfettiEventState implements ScrollDeltaConsumer {
    public final TextFieldState state;

    public ConfettiEventState(TextFieldState textFieldState) {
        this.state = textFieldState;
    }

    @Override
    public float consume(float delta) {
        // A NaN delta consumes nothing and leaves both flags unchanged.
        if (Float.isNaN(delta)) {
            return 0.0f;
        }
        float consumed = ((Number) ((Function1) this.state.onValueChange).invoke(Float.valueOf(delta))).floatValue();
        this.state.isForward.setValue(Boolean.valueOf(consumed > 0.0f));
        // A zero result clears both flags.
        this.state.isBackward.setValue(Boolean.valueOf(consumed < 0.0f));
        return consumed;
    }
}
