/*
 * Frame for a suspended onSubmitSwipe call that keeps no locals beyond label and result. On resume
 * it stores the value, sets the label's sign bit to mark re-entry and calls onSubmitSwipe again
 * with itself.
 */
package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public RefreshContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.onSubmitSwipe(this);
        }
    }
