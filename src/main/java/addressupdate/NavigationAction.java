/*
 * Maps a fixed kind number to one event and sends it to the callback when invoked with no
 * arguments. The events belong to several screens: address, prompt, support, notice, wallet main,
 * intro, options, review, result and date-of-birth entry. The kind is set once in the constructor,
 * so each instance always sends the same event.
 */
package addressupdate;

import com.alleria.wallet.core.impl.main.FetchCashFlow;
import com.alleria.wallet.core.impl.main.ContentModeChanged;
import com.alleria.wallet.core.impl.main.DetailType;
import com.alleria.wallet.core.impl.main.ValsaVexLandingAction;
import com.alleria.wallet.core.impl.main.AccountNumbersClicked;
import com.alleria.wallet.core.impl.main.CardControlsClicked;
import com.alleria.wallet.core.impl.main.Refresh;
import com.alleria.wallet.core.impl.main.model.ContentMode;


public final class NavigationAction implements kotlin.jvm.functions.Function0 {

    /**
     * Valid values are 0 to 25 for a named event. Any other value, including negatives and 26,
     * falls to the default branch and sends DobBackClicked.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The callback is called with the event on every invoke, with no check for null. A null
     * callback therefore throws NullPointerException.
     */
    public NavigationAction(kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // ComposeBlock builds kinds 0 and 1 for its back and close actions, so these two must
            // stay as BackClick and CloseClick.
            case 0:
                this.callback.invoke(BackClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(CloseClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(prompt.PromptConfirm.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(prompt.PromptDismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(app.torredor.TorreDorEvent.CallSupportClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(app.torredor.TorreDorEvent.CloseClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(notice.NoticeDismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.callback.invoke(AccountNumbersClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.callback.invoke(CardControlsClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds 9 and 10 each wrap a different ContentMode in a new ContentModeChanged. Kind 9
            // gives CashFlowContent and kind 10 gives TransactionsContent.
            case 9:
                this.callback.invoke(new ContentModeChanged(ContentMode.CashFlowContent.INSTANCE));
                return kotlin.Unit.INSTANCE;
            case 10:
                this.callback.invoke(new ContentModeChanged(ContentMode.TransactionsContent.INSTANCE));
                return kotlin.Unit.INSTANCE;
            // Unlike the singleton events, kinds 11 and 12 build a new event object on each
            // invoke, with fixed arguments false and 5.
            case 11:
                this.callback.invoke(new FetchCashFlow(false));
                return kotlin.Unit.INSTANCE;
            case 12:
                this.callback.invoke(new Refresh(5));
                return kotlin.Unit.INSTANCE;
            case 13:
                this.callback.invoke(ValsaVexLandingAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.callback.invoke(DetailType.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds 15 to 25 cover the intro, options, review and result events in that order.
            // Adding a case in the middle would shift every kind number that callers already pass.
            case 15:
                this.callback.invoke(intro.IntroBackTapped.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.callback.invoke(intro.IntroActionTapped.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.callback.invoke(options.OptionsBack.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.callback.invoke(options.OptionsSelect.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.callback.invoke(options.OptionsClose.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.callback.invoke(review.ReviewEdit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.callback.invoke(review.ReviewCancel.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.callback.invoke(review.ReviewSubmit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.callback.invoke(review.ReviewBack.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.callback.invoke(result.ResultDone.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.callback.invoke(result.ResultRetry.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Reached for kind 26 and for every value outside 0 to 25.
            default:
                this.callback.invoke(dobentryflow.DobBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
