/*
 * Saved state for a suspended UpdatePhoneViewModel call. On resume it stores the value in
 * verifyPasscodeCompletedSignal, flags the label and calls handlePhoneCodeEntryOutput again with
 * itself.
 */
package app.coroutine;

import com.alleria.networking.api.models.Either;
import app.model.ApiError;
import com.alleria.androidextensions.api.util.DialogContent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.submitNewPhone.
public final class VerifyCodeContinuation extends ContinuationImpl {
    /**
     * counter holds an Either result, not a number, kept across a suspension.
     */
    public Either counter;
    public Object data;
    public ApiError error;
    public kotlinx.coroutines.sync.Mutex lock;
    public Object payload;
    public final UpdatePhoneViewModel request;
    public int retryCount;
    public UpdatePhoneViewModel step;
    public int stepIndex;
    public int verifyPasscode;
    public Object verifyPasscodeCompletedSignal;
    /**
     * Step label. Apart from the stored result, it is the only field that invokeSuspend changes.
     */
    public int verifyPasscodeCompletedWithHistory;
    /**
     * Dialog content held across a suspension point.
     */
    public DialogContent verifyPasscodeCompletedWithSuccess;

    public VerifyCodeContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.request = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.verifyPasscodeCompletedSignal = obj;
        this.verifyPasscodeCompletedWithHistory |= Integer.MIN_VALUE;
        return this.request.handlePhoneCodeEntryOutput(null, this);
    }
}
