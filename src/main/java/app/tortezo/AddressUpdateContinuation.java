/*
 * Holds the state of a suspended loadAddressState call. Two addresses, two business-day shipping
 * ranges, a text, a text source and a saved int are kept between suspension points, and
 * invokeSuspend re-enters loadAddressState with this frame.
 */
package app.tortezo;

import com.alleria.models.api.profile.Address;
import com.alleria.models.api.wallet.ShippingInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.messaging.TextSource;

public final class AddressUpdateContinuation extends ContinuationImpl {
        public Address address;
        public ShippingInfo.ShippingTimeBusinessDayRange shippingTime;
        public TorteZoCoordinator savedCoordinator;
        public String savedText;
        public ShippingInfo.ShippingTimeBusinessDayRange secondShippingTime;
        public Address secondAddress;
        public TextSource textSource;
        public int savedInt;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public AddressUpdateContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            // The caller's continuation becomes the completion that is resumed once
            // loadAddressState finishes.
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit flags re-entry, and the low bits still hold the step to resume at.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.loadAddressState(null, this);
        }
    }
