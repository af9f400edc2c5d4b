/*
 * Suspension state for verifyPin, holding a Failure, the PIN field session, the pin value and a
 * token between steps. invokeSuspend saves the resumed value, marks the resume by setting label's
 * sign bit, and re-enters the static verifyPin with the view model and this object.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import com.joinforage.forage.android.ui.ForagePINEditText;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.alleria.networking.api.models.Either.Failure;

public final class PinEntryVerifyContinuation extends ContinuationImpl {

    public Failure failure;
    public ForagePINEditText session;
    public Object pinValue;
    public String token;
    public Object value;
    public int label;
    public final ValsaVexPinEntryViewModel viewModel;

    public PinEntryVerifyContinuation(ValsaVexPinEntryViewModel valsaVexPinEntryViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = valsaVexPinEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ValsaVexPinEntryViewModel.verifyPin(this.viewModel, this);
    }
}
