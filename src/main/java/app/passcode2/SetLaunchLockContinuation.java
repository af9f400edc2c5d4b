/*
 * Continuation frame for PasscodeSettingsViewModel.updatePasscodeEnabled. Besides the resumed
 * value and stateBits, it has slots for a flag, three ints, an Either, a PreAuthV2UsersHandler, a
 * Mutex and an UnknownError, none of which invokeSuspend writes.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preauth.PreAuthV2UsersHandler;
import kotlinx.coroutines.sync.Mutex;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class SetLaunchLockContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public int savedIndex;
    public int savedCount;
    public int savedTotal;
    public Object value;
    public int stateBits;
    public final PasscodeSettingsViewModel viewModel;
    public Either either;
    public PreAuthV2UsersHandler handler;
    public Mutex request;
    public UnknownError error;

    public SetLaunchLockContinuation(PasscodeSettingsViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        stateBits |= Integer.MIN_VALUE;

        // Each resume passes false as the flag, regardless of what savedFlag holds.
        return viewModel.updatePasscodeEnabled(false, this);
    }
}
