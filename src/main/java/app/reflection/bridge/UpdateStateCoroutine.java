/*
 * Coroutine body that reads or writes a Compose MutableState and reports through onEvent, with the
 * branch chosen by kind. Kind 0 marks the state true and asks to show the bottom sheet, kind 1
 * checks a String as an expiry date, and any other kind sends the text of a TextFieldValue for
 * suggestions. It never suspends.
 */
package app.reflection.bridge;

import androidx.compose.runtime.MutableState;

import app.addresssearch.FetchSuggestions;

import app.codeinput.InvalidExpDate;
import app.codeinput.ValidExpDate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * The value type depends on kind: it is written as a Boolean for 0, read as a String for 1,
     * and read as a TextFieldValue otherwise. A mismatched value throws ClassCastException.
     */
    public final MutableState state;
    public final Function1 onEvent;

    /**
     * Always gives kind 0.
     */
    public UpdateStateCoroutine(MutableState mutableState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = mutableState;
        this.onEvent = function1;
    }

    /**
     * Accepts any kind. The callback comes first here, while the other constructor takes the state
     * first.
     */
    public UpdateStateCoroutine(Function1 function1, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.onEvent = function1;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Function1 function1 = this.onEvent;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return new UpdateStateCoroutine(mutableState, function1, continuation);
            case 1:
                return new UpdateStateCoroutine(function1, mutableState, continuation, 1);
            default:
                return new UpdateStateCoroutine(function1, mutableState, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each call runs on a fresh copy and returns Unit directly, since invokeSuspend
                // finishes without suspending.
                UpdateStateCoroutine updateStateCoroutine = (UpdateStateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                updateStateCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                UpdateStateCoroutine updateStateCoroutine2 = (UpdateStateCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                updateStateCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                UpdateStateCoroutine updateStateCoroutine3 = (UpdateStateCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                updateStateCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Function1 function1 = this.onEvent;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The state is set before the callback runs, so a callback that reads it already
                // sees true.
                mutableState.setValue(Boolean.TRUE);
                function1.invoke(new HandleShowBottomSheet(true));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str = (String) mutableState.getValue();
                // Four or more characters count as valid: "12/2" sends ValidExpDate("12/2"), while
                // "123" or "" sends InvalidExpDate. A null value throws at length().
                if (str.length() != 0 && str.length() >= 4) {
                    function1.invoke(new ValidExpDate(str));
                } else {
                    function1.invoke(InvalidExpDate.INSTANCE);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only the text is sent, so the selection and composition in the TextFieldValue
                // are dropped. The other two arguments are null.
                function1.invoke(new FetchSuggestions(((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue()).getText(), null, null));
                return unit;
        }
    }
}
