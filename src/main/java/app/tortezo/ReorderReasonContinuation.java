/*
 * Frame for a suspended onCardReorderReasonOutput$app call that holds the Continue output and the
 * coordinator across suspension. On resume it stores the value, sets the sign bit and re-enters
 * with a null output and itself.
 */
package app.tortezo;

import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReorderReasonContinuation extends ContinuationImpl {
        /**
         * The output must be saved here before suspending, since re-entry passes null in its
         * place.
         */
        public CardReorderReasonOutput.Continue output;
        public TorteZoCoordinator savedCoordinator;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public ReorderReasonContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.onCardReorderReasonOutput$app(null, this);
        }
    }
