package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Failure;

/**
 * Frame for a suspended submitUpgradeOrder call. It keeps the failure, a saved value and two ints
 * across suspension points.
 */
public final class ReissueRequestContinuation extends ContinuationImpl {
        public int savedInt;
        public int secondInt;
        public Rm.a_2 guard;
        public Object savedValue;
        public Failure failure;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public ReissueRequestContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks a resume of this frame, not a new order.
            this.label |= Integer.MIN_VALUE;
            return TorteZoCoordinator.submitUpgradeOrder(this.coordinator, this);
        }
    }
