/*
 * Suspended state for UpdateAddressViewModel.handlePhoneCodeEntryOutput. Across suspensions it
 * keeps an onboarding listener, the address, an ApiError, an Either response, an UnknownError, a
 * coroutine Mutex and the step, retry and attempt counters. Each resume stores the result, flags
 * label and calls the handler again with a null output.
 */
package account.updateaddress.viewmodel;

import app.model.ApiError;
import app.model.UnknownError;
import app.reflection.bridge.OnboardingListener;
import com.alleria.models.api.profile.Address;
import com.alleria.networking.api.models.Either;

public final class AddressVerificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OnboardingListener client;
    public Object result;
    public int label;
    public int stepIndex;
    public ApiError request;
    public Either response;
    public int retryCount;
    public int attempt;
    /**
     * Keeps the kotlinx coroutine Mutex reachable while the handler is suspended.
     */
    public kotlinx.coroutines.sync.Mutex step;
    public Address address;
    public UnknownError error;
    public final UpdateAddressViewModel owner;

    public AddressVerificationContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return UpdateAddressViewModel.handlePhoneCodeEntryOutput(this.owner, null, this);
    }
}
