/*
 * Keeps the suspended state of the static ValsaVexCoordinatorViewModel.handleGenericSimpleOutput,
 * which receives the view model as an explicit argument rather than being called on it.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.handleGenericSimpleOutput.
 */
public final class HandleGenericSimpleOutputContinuation extends ContinuationImpl {
	public int I$0;
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	/**
	 * Takes a ContinuationImpl rather than a plain Continuation, so the caller must pass one.
	 */
	public HandleGenericSimpleOutputContinuation(ValsaVexCoordinatorViewModel viewModel,
			ContinuationImpl continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return ValsaVexCoordinatorViewModel.handleGenericSimpleOutput(this.viewModel, null, this);
	}
}
