/*
 * Turns callbacks from the savings screens into view-model events for SavingsCoordinatorActivity.
 * The kind fixed at construction picks one of eight branches. Each branch casts the incoming
 * object to one screen's output type and wraps it in the matching Handle event. It then sends that
 * event through the activity's view model onEvent. Every branch returns Unit, so the object fits
 * wherever a one-argument Kotlin callback returning Unit is expected.
 */
package savings.coordinator;

import com.alleria.confettisuccess.api.ConfettiSuccessOutput;
import com.alleria.wallet.savings.impl.adjust.AdjustOutput;
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput;
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity;
import com.alleria.wallet.savings.impl.edit.SavingsEditUiState;
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsUiState;
import com.alleria.wallet.savings.impl.intro.SavingsIntroComponentBase;
import com.alleria.wallet.savings.impl.landing.SavingsLandingEvents;

public final class EventDispatcher implements kotlin.jvm.functions.Function1
{
    /**
     * Kinds: 0 landing, 1 edit, 2 goal details, 3 auto contributions, 4 adjust input, 5 adjust
     * confirmation, 6 confetti continue. Any other value means intro.
     */
    public final int eventKind;

    public final SavingsCoordinatorActivity activity;

    public EventDispatcher (SavingsCoordinatorActivity activity, int kind)
    {
        this.eventKind = kind;
        this.activity = activity;
    }

    /**
     * A mismatched event type throws ClassCastException at the branch's cast. A null event passes
     * the cast and is wrapped as is.
     */
    @Override
    public final Object invoke (Object event)
    {
        int kind = this.eventKind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SavingsCoordinatorActivity activity = this.activity;
        switch (kind)
        {
            case 0:
            {
                SavingsLandingEvents it = (SavingsLandingEvents) event;
                int i = SavingsCoordinatorActivity.stability;
                // The view model is fetched from the activity on each call rather than stored, so
                // events go to whatever getViewModel returns at that moment.
                activity.getViewModel().onEvent(new HandleSavingsLandingOutput(it));
                return unit;
            }
            case 1:
            {
                SavingsEditUiState it = (SavingsEditUiState) event;
                int i = SavingsCoordinatorActivity.stability;
                activity.getViewModel().onEvent(new HandleSavingsEditOutput(it));
                return unit;
            }
            case 2:
            {
                GoalDetailsUiState it = (GoalDetailsUiState) event;
                int i = SavingsCoordinatorActivity.stability;
                activity.getViewModel().onEvent(new HandleGoalDetailsOutput(it));
                return unit;
            }
            case 3:
            {
                AutoContributionsOutput it = (AutoContributionsOutput) event;
                int i = SavingsCoordinatorActivity.stability;
                activity.getViewModel().onEvent(new HandleAutoContributionsOutput(it));
                return unit;
            }
            case 4:
            {
                SavingsAdjustOutput it = (SavingsAdjustOutput) event;
                int i = SavingsCoordinatorActivity.stability;
                // Kind 4 wraps SavingsAdjustOutput in HandleSavingsInputOutput. Kind 5 below wraps
                // the different AdjustOutput type in HandleSavingsConfirmationOutput, so the two
                // must not be swapped.
                activity.getViewModel().onEvent(new HandleSavingsInputOutput(it));
                return unit;
            }
            case 5:
            {
                AdjustOutput it = (AdjustOutput) event;
                int i = SavingsCoordinatorActivity.stability;
                activity.getViewModel().onEvent(new HandleSavingsConfirmationOutput(it));
                return unit;
            }
            case 6:
            {
                ConfettiSuccessOutput.ContinueClicked it = (ConfettiSuccessOutput.ContinueClicked) event;
                int i = SavingsCoordinatorActivity.stability;
                // Kind 6 wraps the confetti continue click in HandleConfettiOutput, as the activity's confetti listener does.
                activity.getViewModel().onEvent(new HandleConfettiOutput(it));
                return unit;
            }
            // Reached for 7, negatives and any value above 6; the event is cast to
            // SavingsIntroComponentBase.
            default:
            {
                SavingsIntroComponentBase it = (SavingsIntroComponentBase) event;
                int i = SavingsCoordinatorActivity.stability;
                activity.getViewModel().onEvent(new HandleSavingsIntroOutput(it));
                return unit;
            }
        }
    }
}
