/*
 * Turns an output from one of several card activation screens into a view model event. The index
 * fixed at construction picks which event wrapper is built, and the incoming object is cast to
 * that screen's output type. The wrapped event goes to the activity's view model through onEvent,
 * and every branch returns Unit.INSTANCE.
 */
package app.cardactivation;

import app.fragment.callbacks.FragmentListener;
import app.support.ui.SupportUiEvent;
import app.wallet.cards.CardProvider;

import base.Unit;

import surface.SurfaceTokens;

import functions.Function1;

import numberentry.NumberEntryOutput;

import profile.event.ProfileEvent;

import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity;

/**
 * Routes card activation screen outputs to the coordinator's view model.
 */
public final class CardActivationEventRouter implements Function1 {
    public final CardActivationCoordinatorActivity activity;

    /**
     * Selects the branch in invoke. Values 0 to 5 each have their own wrapper, and any other
     * value, negative ones included, takes the DetailsAction branch.
     */
    public final int caseIndex;

    public CardActivationEventRouter(CardActivationCoordinatorActivity activity, int caseIdx) {
        this.caseIndex = caseIdx;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event) {
        Unit result = Unit.INSTANCE;
        // A mismatched event type makes the cast throw ClassCastException before onEvent is
        // reached. For example, index 1 with a CardProvider event fails at the NumberEntryOutput
        // cast.
        switch (caseIndex) {
            case 0:
                activity.getViewModel().onEvent(
                        new ConfirmationEffect((FragmentListener) event));
                return result;
            case 1:
                activity.getViewModel().onEvent(
                        new ContributionFrequencyMapping((NumberEntryOutput) event));
                return result;
            case 2:
                activity.getViewModel().onEvent(
                        new CoreButtonUpdater((SupportUiEvent) event));
                return result;
            case 3:
                activity.getViewModel().onEvent(
                        new DialogEffect((SurfaceTokens) event));
                return result;
            case 4:
                activity.getViewModel().onEvent(
                        new AddCardAction((ProfileEvent) event));
                return result;
            case 5:
                activity.getViewModel().onEvent(
                        new OutputEffect((ConfettiSuccessOutput$ContinueClicked) event));
                return result;
            default:
                activity.getViewModel().onEvent(
                        new DetailsAction((CardProvider) event));
                return result;
        }
    }
}
