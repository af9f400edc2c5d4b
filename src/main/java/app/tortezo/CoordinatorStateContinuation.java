/*
 * Frame for a suspended buildHeaderText call. It keeps a coordinator state holder, a shipping
 * range and a saved int across suspension; invokeSuspend stores the resumed value and re-enters
 * buildHeaderText with itself.
 */
package app.tortezo;

import com.alleria.models.api.wallet.ShippingInfo;
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorStateContinuation extends ContinuationImpl {
        public TorteZoCoordinatorStateHolder stateHolder;
        public ShippingInfo.ShippingTimeBusinessDayRange shippingTime;
        public int savedInt;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public CoordinatorStateContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks re-entry, and the lower bits keep the step number.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.buildHeaderText(this);
        }
    }
