/*
 * Runs a coroutine body that, when useMainExecutor is true, builds a BindTask from six of the
 * stored collaborators and hands it to the updater along with the context's main executor; when
 * false, it calls release on the card number store instead. The Kotlin coroutine runtime calls
 * create to get a fresh instance holding the same captured references but a new continuation.
 * invoke chains create and invokeSuspend, passing Unit as the resume value. The body never
 * suspends, so one call to invokeSuspend runs it to the end and returns Unit.
 */
package app.barcode;

import actions.AddCardAction;

import android.content.Context;

import androidx.lifecycle.x_2;

import app.logging.LoggerTagDelegate;

import components.ActiveButtonState;
import components.DetailsComposables;
import components.LazyStringValue;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import store.CardNumberStore;

import tasks.BindTask;

public final class RefreshOnMainExecutorAction extends SuspendLambda implements Function2 {
    /**
     * Picks the branch in invokeSuspend: true schedules the bind task on the main executor, false
     * releases the card number store.
     */
    public final boolean useMainExecutor;
    public final AddCardAction updater;
    public final Context context;
    public final CardNumberStore cardNumberStore;
    public final x_2 lifecycleOwner;
    public final LazyStringValue stateHolder;
    public final ActiveButtonState cardStateHolder;
    public final DetailsComposables navigator;
    public final LoggerTagDelegate dataSource;

    public RefreshOnMainExecutorAction(boolean z, AddCardAction addCardAction, Context context, CardNumberStore cardNumberStore, x_2 lifecycleOwner, LazyStringValue lazyStringValue, ActiveButtonState activeButtonState, DetailsComposables detailsComposables, LoggerTagDelegate loggerTagDelegate, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.useMainExecutor = z;
        this.updater = addCardAction;
        this.context = context;
        this.cardNumberStore = cardNumberStore;
        this.lifecycleOwner = lifecycleOwner;
        this.stateHolder = lazyStringValue;
        this.cardStateHolder = activeButtonState;
        this.navigator = detailsComposables;
        this.dataSource = loggerTagDelegate;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument obj is ignored; the new instance shares every captured reference with
        // this one and differs only in its continuation.
        DetailsComposables detailsComposables = this.navigator;
        LoggerTagDelegate loggerTagDelegate = this.dataSource;
        return new RefreshOnMainExecutorAction(this.useMainExecutor, this.updater, this.context, this.cardNumberStore, this.lifecycleOwner, this.stateHolder, this.cardStateHolder, detailsComposables, loggerTagDelegate, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts throw
        // ClassCastException.
        return ((RefreshOnMainExecutorAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so neither branch runs after a failure.
        ResultKt.throwOnFailure(obj);
        if (this.useMainExecutor) {
            // The task receives the same instances this coroutine holds, so anything it changes is
            // visible through these fields too.
            BindTask bindTask = new BindTask(this.cardNumberStore, this.lifecycleOwner, this.stateHolder, this.cardStateHolder, this.navigator, this.dataSource, 1);
            Context context = this.context;
            // Context.getMainExecutor returns an executor that runs work on the main thread; the
            // task and this executor are passed together to updater.execute.
            Executor mainExecutor = context.getMainExecutor();
            this.updater.execute(bindTask, mainExecutor);
        } else {
            this.cardNumberStore.release();
        }
        return Unit.INSTANCE;
    }
}
