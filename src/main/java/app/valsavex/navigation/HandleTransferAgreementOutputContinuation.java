/*
 * Carries only the resume value and label for
 * ValsaVexCoordinatorViewModel.handleTransferAgreementOutput, which invokeSuspend re-enters with
 * null input and this object.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.handleTransferAgreementOutput.
 */
public final class HandleTransferAgreementOutputContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	/**
	 * The parent continuation must be a ContinuationImpl, as for the generic and monetary output
	 * handlers.
	 */
	public HandleTransferAgreementOutputContinuation(ValsaVexCoordinatorViewModel viewModel,
			ContinuationImpl continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.handleTransferAgreementOutput(null, this);
	}
}
