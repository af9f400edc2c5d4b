/*
 * Adapts each screen's output callback into a coordinator event. One class serves every screen,
 * and outputType, fixed at construction, picks both the type the incoming object is cast to and
 * the event that wraps it. The event then goes to the activity's view model through dispatchEvent,
 * and the result is always Unit.
 */
package app.valsavex.navigation;

import app.banner.Event;
import app.screen.ScreenOutput;
import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryOutput;
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity;
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationOutput;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryUiState;
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a screen output to the coordinator view model; the output kind selects the wrapping event.
 */
public final class EventDispatcher implements Function1 {

	/**
	 * Chooses the branch in invoke: 0 through 7 map to fixed output types, and any other value,
	 * including negatives, falls to the card-entry branch.
	 */
	public final int outputType;

	public final ValsaVexCoordinatorActivity activity;

	public EventDispatcher(ValsaVexCoordinatorActivity valsaVexCoordinatorActivity, int outputType) {
		this.outputType = outputType;
		this.activity = valsaVexCoordinatorActivity;
	}

	@Override
	public final Object invoke(Object obj) {
		// The cast in each branch must match outputType; for example, passing a landing output to
		// a dispatcher built with outputType 0 throws ClassCastException before anything is
		// dispatched.
		int i = this.outputType;
		Unit unit = Unit.INSTANCE;
		ValsaVexCoordinatorActivity valsaVexCoordinatorActivity = this.activity;
		switch (i) {
			case 0: {
				// Case 0 wraps a banner Event in CardActionState.
				Event event = (Event) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				// Every branch reads the view model from the activity at call time rather than
				// holding it.
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(new CardActionState(event));
				break;
			}
			case 1: {
				ValsaVexLandingOutput output = (ValsaVexLandingOutput) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(new HandleValsaVexLandingOutput(output));
				break;
			}
			case 2: {
				// Case 2 takes any ScreenOutput, not a landing-specific type, yet wraps it in
				// ValsaVexLandingAction.
				ScreenOutput screenOutput = (ScreenOutput) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(new ValsaVexLandingAction(screenOutput));
				break;
			}
			case 3: {
				ValsaVexTransferAgreementOutput valsaVexTransferAgreementState = (ValsaVexTransferAgreementOutput) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(
						new HandleValsaVexTransferAgreementOutput(valsaVexTransferAgreementState));
				break;
			}
			case 4: {
				// Case 4 sends the transfer confirmation output as a DisconnectAccountOutput
				// event.
				ValsaVexTransferConfirmationOutput valsaVexTransferConfirmationUiState = (ValsaVexTransferConfirmationOutput) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(
						new DisconnectAccountOutput(valsaVexTransferConfirmationUiState));
				break;
			}
			case 5: {
				PinEntryUiState pinEntryUiState = (PinEntryUiState) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(
						new HandleValsaVexPinEntryBottomSheetOutput(pinEntryUiState));
				break;
			}
			case 6: {
				// Case 6 accepts only the confetti screen's continue click, wrapped in
				// OutputEffect, rather than a broader output type.
				ConfettiSuccessOutput$ContinueClicked continueClicked = (ConfettiSuccessOutput$ContinueClicked) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(new OutputEffect(continueClicked));
				break;
			}
			case 7: {
				ValsaVexEducationOutput valsaVexEducationOutput = (ValsaVexEducationOutput) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(
						new HandleValsaVexEducationOutput(valsaVexEducationOutput));
				break;
			}
			default: {
				// Default branch for card entry output, reached by 8 or by any value outside 0 to
				// 7.
				ValsaVexCardEntryOutput valsaVexCardEntryOutput = (ValsaVexCardEntryOutput) obj;
				int stable = ValsaVexCoordinatorActivity.$stable;
				valsaVexCoordinatorActivity.getViewModel().dispatchEvent(
						new HandleValsaVexCardEntryOutput(valsaVexCardEntryOutput));
				break;
			}
		}
		return unit;
	}
}
