/*
 * Frame for a suspended submitUpgradeOrder call. It keeps two ints, a mutex, a saved value and a
 * failure response across suspension; invokeSuspend stores the resumed value and re-enters
 * submitUpgradeOrder with itself.
 */
package app.tortezo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.alleria.networking.api.models.Either;

public final class ReissueRequestContinuation extends ContinuationImpl {
        public int savedInt;
        public int secondInt;
        public kotlinx.coroutines.sync.Mutex guard;
        public Object savedValue;
        public Either.Failure failure;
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
            // The sign bit marks the resume, and the step index stays in the low bits.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.submitUpgradeOrder(this);
        }
    }
