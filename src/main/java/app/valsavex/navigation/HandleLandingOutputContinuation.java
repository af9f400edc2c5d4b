/*
 * Saves the landing output, card account and token of
 * ValsaVexCoordinatorViewModel.handleLandingOutput while that method is suspended, and resumes it
 * through invokeSuspend with the stored result.
 */
package app.valsavex.navigation;

import com.alleria.models.api.valsavex.EbtCardAccount;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.handleLandingOutput.
 */
public final class HandleLandingOutputContinuation extends ContinuationImpl {
	public ValsaVexLandingOutput landing;
	public EbtCardAccount cardAccount;
	public String token;
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	public HandleLandingOutputContinuation(ValsaVexCoordinatorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit on label marks a resume; null is passed for the landing argument, and this
		// object carries the saved one.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.handleLandingOutput(null, this);
	}
}
