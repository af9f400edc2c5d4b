/*
 * Callback that forwards a result from the activity into WithdrawCoordinatorActivity's view model.
 * The mode, fixed at construction, picks how the argument is cast and which event wraps it before
 * postOutput. Modes 0 to 4 take a confetti continue click, a payment method, an existing card, an
 * instant-transfer Output and a click handler; any other mode takes a WithdrawResult. Each branch
 * returns Unit.
 */
package app.withdraw2;

import A8.CardExist;
import app.bank.connections.PaymentMethod;
import app.parcel3.WithdrawResult;
import app.withdraw.WithdrawClickHandler;
import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wallet.instanttransfer.Output;

public final class WithdrawEventForwarder implements Function1 {
    public final WithdrawCoordinatorActivity activity;
    /**
     * Read on every invoke, so one instance forwards only one kind of result.
     */
    public final int mode;

    public WithdrawEventForwarder(WithdrawCoordinatorActivity withdrawCoordinatorActivity, int mode) {
        this.mode = mode;
        this.activity = withdrawCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final WithdrawCoordinatorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // A wrong argument type throws ClassCastException here; a null argument passes the
                // cast and goes to the event constructor.
                final ConfettiSuccessOutput$ContinueClicked clicked = (ConfettiSuccessOutput$ContinueClicked)obj;
                final int defaultValue = WithdrawCoordinatorActivity.DEFAULT_VALUE;
                activity.getViewModel().postOutput(new ContinueClickedEvent(clicked));
                return instance;
            }
            case 1: {
                final PaymentMethod paymentMethod = (PaymentMethod)obj;
                final int defaultValue = WithdrawCoordinatorActivity.DEFAULT_VALUE;
                activity.getViewModel().postOutput(new PaymentMethodSelected(paymentMethod));
                return instance;
            }
            case 2: {
                final CardExist cardExist = (CardExist)obj;
                final int defaultValue = WithdrawCoordinatorActivity.DEFAULT_VALUE;
                activity.getViewModel().postOutput(new CardSelectedEvent(cardExist));
                return instance;
            }
            case 3: {
                // Output from the instant-transfer flow is posted as an ErrorEvent.
                final Output output = (Output)obj;
                final int defaultValue = WithdrawCoordinatorActivity.DEFAULT_VALUE;
                activity.getViewModel().postOutput(new ErrorEvent(output));
                return instance;
            }
            case 4: {
                final WithdrawClickHandler clickHandler = (WithdrawClickHandler)obj;
                final int defaultValue = WithdrawCoordinatorActivity.DEFAULT_VALUE;
                activity.getViewModel().postOutput(new CardSubmittedEvent(clickHandler));
                return instance;
            }
            // Every mode outside 0 to 4 lands here, so such an instance treats its argument as a
            // WithdrawResult.
            default: {
                final WithdrawResult withdrawResult = (WithdrawResult)obj;
                final int defaultValue = WithdrawCoordinatorActivity.DEFAULT_VALUE;
                activity.getViewModel().postOutput(new WithdrawEvent(withdrawResult));
                return instance;
            }
        }
    }
}
