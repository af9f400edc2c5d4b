/*
 * Keeps the state of ValsaVexCoordinatorViewModel.checkBalance across suspension, including the
 * card account, the balance data, a Mutex, the Either response and an UnknownError. invokeSuspend
 * stores the resumed value in result and calls checkBalance again with this object.
 */
package app.valsavex.navigation;

import app.model.UnknownError;
import com.alleria.models.api.valsavex.BalanceCheckData;
import com.alleria.models.api.valsavex.EbtCardAccount;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.checkBalance.
 */
public final class CheckBalanceContinuation extends ContinuationImpl {
	public FinalizeBalanceCheck account;
	public EbtCardAccount cardAccount;
	public BalanceCheckData balanceData;
	public kotlinx.coroutines.sync.Mutex apiRequest;
	public Either response;
	public UnknownError unknownError;
	public int I$0;
	public int I$1;
	public int I$2;
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	public CheckBalanceContinuation(ValsaVexCoordinatorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Flags a resume by setting the sign bit of label; null is passed in place of the input,
		// and this object carries the saved fields.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.checkBalance(null, this);
	}
}
