/*
 * Releases a coroutine scope when it is cancelled or closed. A scope that is also a
 * CancellableTarget is cancelled directly, and any other scope gets a new ActionCoroutine launched
 * into it. cancel and close behave the same way, and init does nothing.
 */
package app.branch.flow;

import async.CoroutineScope2;
import async.CoroutineLauncher;

public final class CancellableHandle implements Releasable {
    public final CoroutineScope2 target;

    public CancellableHandle(CoroutineScope2 target) {
        this.target = target;
    }

    @Override
    public final void cancel() {
        CoroutineScope2 target = this.target;
        if (target instanceof CancellableTarget) {
            ((CancellableTarget) target).cancel();
            return;
        }
        // Reached only when the scope is not a CancellableTarget; the coroutine is launched into
        // the same target scope.
        CoroutineLauncher.launch(target, new ActionCoroutine(1));
    }

    @Override
    public final void close() {
        CoroutineScope2 target = this.target;
        if (target instanceof CancellableTarget) {
            ((CancellableTarget) target).cancel();
            return;
        }
        CoroutineLauncher.launch(target, new ActionCoroutine(1));
    }

    @Override
    public final void init() {
    }
}
