/*
 * Frame for a suspended buildEstimatedDelivery call that keeps a shipping range and a text across
 * suspension. invokeSuspend records the resumed value, sets the label's sign bit and re-enters
 * buildEstimatedDelivery with null and itself.
 */
package app.tortezo;

import com.alleria.models.api.wallet.ShippingInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShippingLoadContinuation extends ContinuationImpl {
        public ShippingInfo.ShippingTimeBusinessDayRange shippingTime;
        public String savedText;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public ShippingLoadContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            // The caller's continuation is the completion that resumes after
            // buildEstimatedDelivery returns.
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.buildEstimatedDelivery(null, this);
        }
    }
