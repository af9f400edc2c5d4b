/*
 * Click handler that reads a MutableState, turns its value into an event for a callback and calls
 * EventSink.clear on a sink, with the kind picking the variant. Kinds 0 and 1 send a DetailType
 * for a ValidPhoneNumber. Kind 2 sends HandleContinueClick with the state's List. Kind 3 sends a
 * ValidCardNumber's card number. Any other kind sends VerifyPasscode and then empties the state.
 */
package app.connectedaccounts;

import app.branch.flow.MutableState;
import app.codeinput.ValidCardNumber;
import app.codeinput.ValidPhoneNumber;
import app.passcode3.VerifyPasscode;
import app.util.EventSink;

import card.entry.HandleContinueClick;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConnectedAccountsAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final EventSink scope;
    public final Function1 onEvent;

    /**
     * The only constructor that takes the kind directly; the other three fix it at 4, 3 and 2 and
     * are told apart by argument order.
     */
    public ConnectedAccountsAction(int i, MutableState mutableState, Function1 function1, EventSink eventSink) {
        this.kind = i;
        this.state = mutableState;
        this.scope = eventSink;
        this.onEvent = function1;
    }

    public ConnectedAccountsAction(Function1 function1, MutableState mutableState, EventSink eventSink) {
        this.kind = 4;
        this.onEvent = function1;
        this.state = mutableState;
        this.scope = eventSink;
    }

    public ConnectedAccountsAction(EventSink eventSink, MutableState mutableState, Function1 function1) {
        this.kind = 3;
        this.scope = eventSink;
        this.state = mutableState;
        this.onEvent = function1;
    }

    public ConnectedAccountsAction(EventSink eventSink, Function1 function1, MutableState mutableState) {
        this.kind = 2;
        this.scope = eventSink;
        this.onEvent = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // If the value is not a ValidPhoneNumber, null included, nothing is sent and the
                // sink is not cleared.
                Object value = state.getValue();
                ValidPhoneNumber validPhoneNumber;
                if (value instanceof ValidPhoneNumber) {
                    validPhoneNumber = (ValidPhoneNumber) value;
                } else {
                    validPhoneNumber = null;
                }
                if (validPhoneNumber != null) {
                    EventSink.clear(scope);
                    DetailType detailType = new DetailType(validPhoneNumber);
                    onEvent.invoke(detailType);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object value2 = state.getValue();
                ValidPhoneNumber validPhoneNumber;
                if (value2 instanceof ValidPhoneNumber) {
                    validPhoneNumber = (ValidPhoneNumber) value2;
                } else {
                    validPhoneNumber = null;
                }
                if (validPhoneNumber != null) {
                    EventSink.clear(scope);
                    DetailType detailType = new DetailType(validPhoneNumber);
                    onEvent.invoke(detailType);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EventSink.clear(scope);
                // The value is not checked first: it is cast to List, so any other non-null type
                // throws ClassCastException before the event is sent.
                HandleContinueClick handleContinueClick = new HandleContinueClick((List) state.getValue());
                onEvent.invoke(handleContinueClick);
                break;
            }
            case 3: {
                // Unlike kinds 0 and 1, the sink is cleared before the check, so it is cleared
                // even when the value is not a ValidCardNumber and no event goes out.
                EventSink.clear(scope);
                Object value3 = state.getValue();
                ValidCardNumber validCardNumber = null;
                if (value3 instanceof ValidCardNumber) {
                    validCardNumber = (ValidCardNumber) value3;
                }
                if (validCardNumber != null) {
                    String str = validCardNumber.cardNumber;
                    // The callback receives the bare card number String rather than a wrapping
                    // event object.
                    onEvent.invoke(str);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = state;
                // The event is built from the value before the state is reset, so entering "1234"
                // sends VerifyPasscode("1234") and leaves the state at "".
                VerifyPasscode verifyPasscode = new VerifyPasscode((String) mutableState.getValue());
                onEvent.invoke(verifyPasscode);
                mutableState.setValue("");
                EventSink.clear(scope);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
