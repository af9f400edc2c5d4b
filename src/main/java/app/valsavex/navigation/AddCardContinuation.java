/*
 * Holds the suspended state of ValsaVexCoordinatorViewModel.addCard. While that method is paused,
 * its locals live in the numbered fields here. invokeSuspend re-enters addCard with this object
 * once the awaited work returns.
 */
package app.valsavex.navigation;

import app.model.ApiError;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.addCard.
 */
public final class AddCardContinuation extends ContinuationImpl {
	public int I$0;
	public int I$1;
	public int I$2;
	public int I$3;
	public int I$4;
	public int I$5;
	public int I$6;
	public String L$0;
	public kotlinx.coroutines.sync.Mutex L$1;
	public ApiError L$2;
	public Either L$3;
	public Object L$4;
	public kotlinx.coroutines.sync.Mutex L$5;
	public ApiError L$6;
	public Either L$7;
	public Object L$8;
	public Object L$9;
	public ValsaVexCoordinatorViewModel L$10;
	public int label;
	public Object result;
	public final ValsaVexCoordinatorViewModel viewModel;

	public AddCardContinuation(ValsaVexCoordinatorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label so the re-entered call can be told apart from a fresh one,
		// while the lower bits still hold the resume point.
		this.label |= Integer.MIN_VALUE;
		int stable = ValsaVexCoordinatorViewModel.$stable;
		return this.viewModel.addCard(null, this);
	}
}
