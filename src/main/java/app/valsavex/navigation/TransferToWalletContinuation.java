/*
 * Saves the transfer request, a Mutex, the Either response and an UnknownError for the static
 * ValsaVexCoordinatorViewModel.transferToWallet while it is suspended. The view model is passed as
 * an argument, and the method takes no other input.
 */
package app.valsavex.navigation;

import app.model.UnknownError;
import com.alleria.models.api.valsavex.EbtTransferRequestData;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state for ValsaVexCoordinatorViewModel.transferToWallet.
 */
public final class TransferToWalletContinuation extends ContinuationImpl {
	public EbtTransferRequestData request;
	public kotlinx.coroutines.sync.Mutex apiRequest;
	public Object value;
	public Either response;
	public Object resultValue;
	public UnknownError unknownError;
	public int I$0;
	public int I$1;
	public int I$2;
	public Object result;
	public int label;
	public final ValsaVexCoordinatorViewModel viewModel;

	public TransferToWalletContinuation(ValsaVexCoordinatorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit of label lets transferToWallet tell a resume apart from a new call.
		this.label |= Integer.MIN_VALUE;
		return ValsaVexCoordinatorViewModel.transferToWallet(this.viewModel, this);
	}
}
