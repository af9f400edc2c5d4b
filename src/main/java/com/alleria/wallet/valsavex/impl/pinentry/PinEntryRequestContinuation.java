/*
 * Holds the local variables of requestPinEntry across suspension points: the PIN field session,
 * token, reference, response and payload, plus the resume value and step label. invokeSuspend
 * records the value, flags the resume in label's sign bit, and calls the static requestPinEntry
 * with the view model and this state.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import com.alleria.networking.api.models.Either;
import com.joinforage.forage.android.ui.ForagePINEditText;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinEntryRequestContinuation extends ContinuationImpl {

    public ForagePINEditText session;
    public String token;

    public Object value;
    public String reference;
    public Either response;
    public Object payload;
    public int label;
    public final ValsaVexPinEntryViewModel viewModel;

    public PinEntryRequestContinuation(ValsaVexPinEntryViewModel valsaVexPinEntryViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = valsaVexPinEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ValsaVexPinEntryViewModel.requestPinEntry(this.viewModel, this);
    }
}
