/*
 * Coroutine body that forwards one action to a callback and returns Unit. ScopeLauncher creates it
 * with a kind. invoke clones it through create and runs the clone's invokeSuspend at once, so each
 * call works on its own instance.
 */
package app.reflection.bridge;

import com.alleria.wallet.savings.impl.landing.DisconnectAccountOutput;
import com.alleria.wallet.savings.impl.landing.ValsaVexLandingAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A suspending block that never suspends. It sends one action to onResult, chosen by kind: 0 hides
 * the sheet, 1 sends DisconnectAccountOutput, 2 sends ValsaVexLandingAction, and any other value
 * shows the sheet.
 */
public final class ShowSheetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0, 1 and 2 each select their own branch. create turns any other value into 3, which behaves
     * like the default branch.
     */
    public final int kind;
    /**
     * Receives exactly one action per run, and its return value is ignored.
     */
    public final Function1 onResult;

    public ShowSheetCoroutine(Function1 function1, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Function1 function1 = this.onResult;
        switch (i) {
            case 0:
                return new ShowSheetCoroutine(function1, continuation, 0);
            case 1:
                return new ShowSheetCoroutine(function1, continuation, 1);
            case 2:
                return new ShowSheetCoroutine(function1, continuation, 2);
            default:
                return new ShowSheetCoroutine(function1, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The result of invokeSuspend is dropped and Unit is returned directly, which
                // relies on the body never suspending.
                ShowSheetCoroutine showSheetCoroutine = (ShowSheetCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                showSheetCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ShowSheetCoroutine showSheetCoroutine2 = (ShowSheetCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                showSheetCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ShowSheetCoroutine showSheetCoroutine3 = (ShowSheetCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                showSheetCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                ShowSheetCoroutine showSheetCoroutine4 = (ShowSheetCoroutine) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                showSheetCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onResult;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown here, so the callback is not called.
                ResultKt.throwOnFailure(obj);
                // Uses this package's HandleShowBottomSheet. The fallback branch below builds
                // app.flow.HandleShowBottomSheet instead, which is a separate class, so a receiver
                // that matches one type does not match the other.
                function1.invoke(new HandleShowBottomSheet(false));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Singletons from the savings landing package are sent as they are, with no state
                // attached.
                function1.invoke(DisconnectAccountOutput.INSTANCE);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                function1.invoke(ValsaVexLandingAction.INSTANCE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reached for kind 3 and for any value that create has already mapped to 3.
                function1.invoke(new app.flow.HandleShowBottomSheet(true));
                return unit;
        }
    }
}
