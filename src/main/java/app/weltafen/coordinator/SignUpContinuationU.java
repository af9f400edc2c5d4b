/*
 * Continuation for the view model's loadWelcomeInput. On resume it stores the resumed value and
 * calls loadWelcomeInput again, passing only itself.
 */
package app.weltafen.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationU extends ContinuationImpl {
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationU(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE marks label through its sign bit alone, so 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        int i = WeltaFenCoordinatorViewModel.$stable;
        return this.viewModel.loadWelcomeInput(this);
    }
}
