/*
 * Keeps the confirmation output and a reference string for
 * ValsaVexCoordinatorViewModel.handleTransferConfirmationOutput while it is suspended.
 * invokeSuspend records the resume value and re-enters that method with this object.
 */
package app.valsavex.navigation;

import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.handleTransferConfirmationOutput.
 */
public final class HandleTransferConfirmationOutputContinuation extends ContinuationImpl {
	public ValsaVexTransferConfirmationOutput confirmation;
	public String reference;
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	public HandleTransferConfirmationOutputContinuation(ValsaVexCoordinatorViewModel viewModel,
			ContinuationImpl continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit on label so the re-entered method sees a resume rather than a new
		// call.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.handleTransferConfirmationOutput(null, this);
	}
}
