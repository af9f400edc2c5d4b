/*
 * Frame for a suspended verifyAddress call, with the most fields of the frames here. It keeps four
 * ints, two flags, a mutex, a response, an API error, shipping info, two addresses and the
 * coordinator across suspension points.
 */
package app.tortezo;

import com.alleria.models.api.profile.Address;
import com.alleria.models.api.wallet.ShippingInfo;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ApiError;

public final class ShippingContinuation extends ContinuationImpl {
        public int savedInt;
        public int secondInt;
        public int thirdInt;
        public int fourthInt;
        public boolean savedFlag;
        public boolean secondFlag;
        public kotlinx.coroutines.sync.Mutex guard;
        public Either response;
        public Object savedValue;
        public ApiError apiError;
        public Object secondValue;
        public ShippingInfo shippingInfo;
        public Address address;
        public Address secondAddress;
        public TorteZoCoordinator savedCoordinator;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public ShippingContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks a resume, and the lower bits keep the step index.
            this.label |= Integer.MIN_VALUE;
            // Re-entry always passes false as the boolean argument of verifyAddress, whatever was
            // passed on the first call. Any value a later step needs must therefore already be
            // kept in the frame's fields.
            return this.coordinator.verifyAddress(false, this);
        }
    }
