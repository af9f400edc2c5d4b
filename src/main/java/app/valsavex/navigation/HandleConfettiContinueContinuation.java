/*
 * Holds the suspended state of ValsaVexCoordinatorViewModel.handleConfettiContinue, which takes no
 * input, so only the resume value and label are kept.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.handleConfettiContinue.
 */
public final class HandleConfettiContinueContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	public HandleConfettiContinueContinuation(ValsaVexCoordinatorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label to flag a resume before calling back into
		// handleConfettiContinue.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.handleConfettiContinue(this);
	}
}
