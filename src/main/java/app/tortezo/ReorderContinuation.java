/*
 * Second frame type for placeOrder, alongside CardStatusContinuation. It keeps a mutex, a
 * response, a tuple, a shipping range, a flag and several ints across suspension, and
 * invokeSuspend re-enters placeOrder with itself.
 */
package app.tortezo;

import com.alleria.models.api.wallet.ShippingInfo;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.NTuple2;

public final class ReorderContinuation extends ContinuationImpl {
        public kotlinx.coroutines.sync.Mutex guard;
        public Either response;
        public Object savedValue;
        public NTuple2 tuple;
        public ShippingInfo.ShippingTimeBusinessDayRange shippingTime;
        public boolean savedFlag;
        public int label;
        public int pageView;
        public int pageViewKey;
        public int savedInt;
        public Object result;
        /**
         * Receiver on which placeOrder is called again when the frame resumes.
         */
        public final TorteZoCoordinator coordinator;

        public ReorderContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit flags re-entry, and the low bits keep the step.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.placeOrder(this);
        }
    }
