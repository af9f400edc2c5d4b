/*
 * Frame for a suspended trackPageView call that keeps two strings across suspension. On resume it
 * stores the value, marks re-entry with the label's sign bit and calls trackPageView with two null
 * arguments and itself.
 */
package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReorderSubmitContinuation extends ContinuationImpl {
        public String savedText;
        public String secondText;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public ReorderSubmitContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.trackPageView(null, null, this);
        }
    }
