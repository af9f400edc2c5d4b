/*
 * Ties a Job to a lifecycle: start and stop hand this observer to the lifecycle's a and c,
 * onDestroy cancels the Job, and awaitLifecycle waits through LifecycleAwaiter.
 */
package app.imaging;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.r_2;
import jobs.Job;
import lifecycles.LifecycleAwaiter;
import request.Chain;
import suspension.CoroutineSingletons;
import unit.Unit;

public final class LifecycleScopeObserver
        implements Lifecycled, DefaultLifecycleObserver {
    
    public final r_2 lifecycle;
    
    public final Job scope;
    
    public LifecycleScopeObserver(
            r_2 lifecycle,
            Job scope) {
        this.lifecycle = lifecycle;
        this.scope = scope;
    }
    
    @Override
    public Object awaitLifecycle(Chain imageRequest) {
        Object result = LifecycleAwaiter.awaitLifecycle(
                lifecycle,
                imageRequest);
        // A suspension marker passes through untouched; any other result is reported as Unit, so
        // callers see only COROUTINE_SUSPENDED or Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public void stop() {
        lifecycle.c(this);
    }
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // A null cause cancels the Job without a specific exception.
        scope.cancel(null);
    }
    
    @Override
    public void start() {
        lifecycle.a(this);
    }
}
