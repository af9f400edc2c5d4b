/*
 * Frame for a suspended handleUnexpectedOutput call that keeps the coordinator across suspension.
 * On resume it records the value, flags re-entry through the label's sign bit and calls
 * handleUnexpectedOutput again with itself.
 */
package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetStepContinuation extends ContinuationImpl {
        public TorteZoCoordinator savedCoordinator;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public ResetStepContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.handleUnexpectedOutput(this);
        }
    }
