package app.tortezo;

import com.alleria.models.api.profile.Address;
import com.alleria.models.api.wallet.ShippingInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.messaging.TextSource;

/**
 * Frame for a suspended showOrderConfirmation call. It keeps two shipping ranges, the text, the
 * address and the text source between suspension points.
 */
public final class AddressSaveContinuation extends ContinuationImpl {
        public ShippingInfo.ShippingTimeBusinessDayRange shippingTime;
        public TorteZoCoordinator savedCoordinator;
        public String savedText;
        public ShippingInfo.ShippingTimeBusinessDayRange secondShippingTime;
        public Address address;
        public TextSource textSource;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public AddressSaveContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit is set before re-entry so showOrderConfirmation resumes at this frame's
            // step.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.showOrderConfirmation(this);
        }
    }
