/*
 * Holds the state of a suspended onAddressConfirmationOutput call on TorteZoCoordinator: the
 * clicked-button output and the coordinator survive the suspension, and invokeSuspend re-enters
 * that method with this frame.
 */
package app.tortezo;

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressConfirmationContinuation extends ContinuationImpl {
        public AddressConfirmationOutput.PrimaryButtonClicked output;
        public TorteZoCoordinator savedCoordinator;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public AddressConfirmationContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks a resume while the lower bits keep the step index. Null goes in
            // as the output argument, so the output needed after resuming must already be in the
            // output field.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.onAddressConfirmationOutput(null, this);
        }
    }
