/*
 * Frame for a suspended onReplacementCardOutput call that keeps the coordinator across suspension.
 * On resume it records the value, flags re-entry with the label's sign bit and calls
 * onReplacementCardOutput again with a null output and itself.
 */
package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuinaryStepContinuation extends ContinuationImpl {
        public TorteZoCoordinator savedCoordinator;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public QuinaryStepContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.onReplacementCardOutput(null, this);
        }
    }
