/*
 * Holds the suspended state of ValsaVexCoordinatorViewModel.routeToInitialScreen: one saved
 * boolean besides the resume value and label, since that method takes no input.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.routeToInitialScreen.
 */
public final class RouteToInitialScreenContinuation extends ContinuationImpl {
	public boolean Z$0;
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	public RouteToInitialScreenContinuation(ValsaVexCoordinatorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit on label flags a resume before re-entering routeToInitialScreen.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.routeToInitialScreen(this);
	}
}
