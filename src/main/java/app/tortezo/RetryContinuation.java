/*
 * Frame for a suspended routeInitialState call that keeps one saved int across suspension. On
 * resume it records the value, flags re-entry through the label's sign bit and calls
 * routeInitialState again with itself.
 */
package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
        public int savedInt;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public RetryContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.routeInitialState(this);
        }
    }
