/*
 * A two-argument suspend lambda that, when run, rethrows a failed resume value and otherwise asks
 * its FocusRequester for focus. create makes a fresh instance sharing the same holder, invoke
 * calls create and then runs that copy's invokeSuspend directly with Unit, and invokeSuspend does
 * the work. Every kind takes an identical path in all three methods, so kind is only carried along
 * by create, and no branch ever suspends.
 */
package app.emailentry;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmailEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried into each copy that create makes; it changes no behaviour, since every branch of
     * every switch here is the same.
     */
    public final int kind;
    /**
     * The focus target shared by this instance and every copy that create makes from it.
     */
    public final FocusRequester holder;

    public EmailEntryCoroutine(FocusRequester holder, Continuation continuation, int kind) {
        // Arity 2 matches Function2, whose invoke takes the coroutine scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new EmailEntryCoroutine(this.holder, continuation, 0);
            case 1:
                return new EmailEntryCoroutine(this.holder, continuation, 1);
            case 2:
                return new EmailEntryCoroutine(this.holder, continuation, 2);
            case 3:
                return new EmailEntryCoroutine(this.holder, continuation, 3);
            case 4:
                return new EmailEntryCoroutine(this.holder, continuation, 4);
            case 5:
                return new EmailEntryCoroutine(this.holder, continuation, 5);
            case 6:
                return new EmailEntryCoroutine(this.holder, continuation, 6);
            case 7:
                return new EmailEntryCoroutine(this.holder, continuation, 7);
            default:
                // Any kind outside 0 to 7 becomes 8 in the copy, so a copy's kind can differ from
                // the original's, though behaviour is the same either way.
                return new EmailEntryCoroutine(this.holder, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    // Unit is not a failure value, so throwOnFailure in the body passes and focus
                    // is requested before this call returns.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FocusRequester holder = this.holder;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // throwOnFailure runs on the resume value before the focus request; if it
                    // throws, requestFocus is never reached.
                    ResultKt.throwOnFailure(obj);
                    // Runs only after the check passes, and is called on every successful run even
                    // if the holder already has focus.
                    holder.requestFocus();
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            case 4:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            case 5:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            case 6:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            case 7:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    holder.requestFocus();
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Covers kind 8, the value create gives any kind outside 0 to 7.
                    holder.requestFocus();
                    return unit;
                }
        }
    }
}
