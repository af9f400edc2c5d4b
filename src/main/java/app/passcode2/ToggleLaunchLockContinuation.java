/*
 * Continuation frame for PasscodeSettingsViewModel.loadUserSettings. It offers slots for a flag,
 * three ints, a second value, an Either, a handler and a Mutex, but invokeSuspend sets only value
 * and stateBits.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preauth.PreAuthV2UsersHandler;
import kotlinx.coroutines.sync.Mutex;
import com.alleria.networking.api.models.Either;

public final class ToggleLaunchLockContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public int savedIndex;
    public int savedCount;
    public int savedTotal;
    public Object value;
    public Object savedValue;
    public int stateBits;
    public final PasscodeSettingsViewModel viewModel;
    public Either either;
    public PreAuthV2UsersHandler handler;
    public Mutex request;

    public ToggleLaunchLockContinuation(PasscodeSettingsViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        stateBits |= Integer.MIN_VALUE;

        // The resumed result lands in value, never in savedValue; loadUserSettings is re-entered
        // with this frame alone.
        return viewModel.loadUserSettings(this);
    }
}
