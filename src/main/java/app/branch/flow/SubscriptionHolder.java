/*
 * Keeps one Handle built by factory in init and cancels it in close. cancel does nothing.
 */
package app.branch.flow;

import kotlin.jvm.functions.Function1;

public final class SubscriptionHolder implements Releasable {
    public Handle cached;
    public final Function1 factory;

    public SubscriptionHolder(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void close() {
        Handle handle = this.cached;
        if (handle != null) {
            handle.cancel();
        }
        // Clearing cached turns a second close into a no-op until init runs again.
        this.cached = null;
    }

    @Override
    public final void init() {
        // factory is always called with DetailType.DEFAULT, and its result is cast to Handle.
        this.cached = (Handle) this.factory.invoke(DetailType.DEFAULT);
    }
}
