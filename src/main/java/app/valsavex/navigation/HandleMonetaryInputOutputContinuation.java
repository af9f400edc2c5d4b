/*
 * Holds only the resume value and label for
 * ValsaVexCoordinatorViewModel.handleMonetaryInputOutput, so no locals of that method are kept
 * here across its suspension.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.handleMonetaryInputOutput.
 */
public final class HandleMonetaryInputOutputContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	/**
	 * Requires a ContinuationImpl as the parent continuation, not just any Continuation.
	 */
	public HandleMonetaryInputOutputContinuation(ValsaVexCoordinatorViewModel viewModel,
			ContinuationImpl continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.handleMonetaryInputOutput(null, this);
	}
}
