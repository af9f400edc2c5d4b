/*
 * Suspend block that sets a Compose MutableState to true and finishes without suspending. Kind 0
 * and every other kind take these same steps.
 */
package app.reflection.bridge;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Written with Boolean.TRUE, so it must accept a Boolean value.
     */
    public final MutableState state;

    public ShowFlagCoroutine(MutableState mutableState, Continuation continuation, int i) {
        // Arity 2: the block takes a CoroutineScope and a Continuation.
        super(2, continuation);
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                return new ShowFlagCoroutine(mutableState, continuation, 0);
            default:
                return new ShowFlagCoroutine(mutableState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Runs a new copy rather than this object, so this object can be invoked again.
                // The copy's invokeSuspend returns at once, so Unit is returned directly.
                ShowFlagCoroutine showFlagCoroutine = (ShowFlagCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                showFlagCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ShowFlagCoroutine showFlagCoroutine2 = (ShowFlagCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                showFlagCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure, before the state is touched.
                ResultKt.throwOnFailure(obj);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
