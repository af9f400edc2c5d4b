package addressupdate;

import com.alleria.wallet.core.impl.main.FetchCashFlow;
import com.alleria.wallet.core.impl.main.HandleContentControlClick;
import com.alleria.wallet.core.impl.main.DetailType;
import com.alleria.wallet.core.impl.main.ValsaVexLandingAction;
import com.alleria.wallet.core.impl.main.OpenAccountDetails;
import com.alleria.wallet.core.impl.main.OpenCardDetails;
import com.alleria.wallet.core.impl.main.Refresh;
import com.alleria.wallet.core.impl.main.model.ContentMode$CashFlowContent;
import com.alleria.wallet.core.impl.main.model.ContentMode$TransactionsContent;

import zm.A_2;

/**
 * kind selects which fixed event is sent to callback. Callers depend on these numbers, so existing
 * cases must not be renumbered.
 */
public final class NavigationAction implements Om.a_2 {

    public final int kind;
    public final Om.k_2 callback;

    public NavigationAction(Om.k_2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // ComposeBlock uses kind 0 for back and kind 1 for close.
            case 0:
                this.callback.invoke(BackClick.INSTANCE);
                return A_2.a;
            case 1:
                this.callback.invoke(CloseClick.INSTANCE);
                return A_2.a;
            case 2:
                this.callback.invoke(prompt.PromptConfirm.INSTANCE);
                return A_2.a;
            case 3:
                this.callback.invoke(prompt.PromptDismiss.INSTANCE);
                return A_2.a;
            case 4:
                this.callback.invoke(app.torredor.CallSupport.INSTANCE);
                return A_2.a;
            case 5:
                this.callback.invoke(app.torredor.CloseSupport.INSTANCE);
                return A_2.a;
            case 6:
                this.callback.invoke(notice.NoticeDismiss.INSTANCE);
                return A_2.a;
            case 7:
                this.callback.invoke(OpenAccountDetails.INSTANCE);
                return A_2.a;
            case 8:
                this.callback.invoke(OpenCardDetails.INSTANCE);
                return A_2.a;
            case 9:
                this.callback.invoke(new HandleContentControlClick(ContentMode$CashFlowContent.INSTANCE));
                return A_2.a;
            case 10:
                this.callback.invoke(new HandleContentControlClick(ContentMode$TransactionsContent.INSTANCE));
                return A_2.a;
            case 11:
                // The arguments to FetchCashFlow and Refresh are fixed per kind.
                this.callback.invoke(new FetchCashFlow(false));
                return A_2.a;
            case 12:
                this.callback.invoke(new Refresh(5));
                return A_2.a;
            case 13:
                this.callback.invoke(ValsaVexLandingAction.INSTANCE);
                return A_2.a;
            case 14:
                this.callback.invoke(DetailType.INSTANCE);
                return A_2.a;
            case 15:
                this.callback.invoke(intro.IntroBack.INSTANCE);
                return A_2.a;
            case 16:
                this.callback.invoke(intro.IntroContinue.INSTANCE);
                return A_2.a;
            case 17:
                this.callback.invoke(options.OptionsBack.INSTANCE);
                return A_2.a;
            case 18:
                this.callback.invoke(options.OptionsSelect.INSTANCE);
                return A_2.a;
            case 19:
                this.callback.invoke(options.OptionsClose.INSTANCE);
                return A_2.a;
            case 20:
                this.callback.invoke(review.ReviewEdit.INSTANCE);
                return A_2.a;
            case 21:
                this.callback.invoke(review.ReviewCancel.INSTANCE);
                return A_2.a;
            case 22:
                this.callback.invoke(review.ReviewSubmit.INSTANCE);
                return A_2.a;
            case 23:
                this.callback.invoke(review.ReviewBack.INSTANCE);
                return A_2.a;
            case 24:
                this.callback.invoke(result.ResultDone.INSTANCE);
                return A_2.a;
            case 25:
                this.callback.invoke(result.ResultRetry.INSTANCE);
                return A_2.a;
            // Kind 26 and any value not listed above end up here.
            default:
                this.callback.invoke(dobentry.DobEntryBackEvent.INSTANCE);
                return A_2.a;
        }
    }
}
