/*
 * Defers one call on an untyped target, where kind chooses both the cast and the callee. Kinds 0
 * to 10 pass the target to static helpers in the Braze manager classes. Kinds 11 to 16 and 18 to
 * 26 call static hooks on screen fragments, and 28 does the same on BrazeWebViewClient. Kind 27
 * reads the current value of a CardOrderEventState, and any other kind wraps an IconResources
 * value in a new ActivityEventReceived. The target's runtime type must match the cast for its
 * kind, or invoke throws ClassCastException.
 */
package dispatch;

import com.alleria.account.core.impl.main.AccountMainFragment;
import com.alleria.account.velvinex.impl.controls.VelviNexFragment;
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment;
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment;
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryFragment;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment;
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment;
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment;
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationFragment;
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsFragment;
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment;
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsFragment;
import com.braze.events.internal.t_2;
import com.braze.managers.a0_2;
import com.braze.managers.b0_2;
import com.braze.managers.i0_2;
import com.braze.managers.o0_2;
import com.braze.managers.s0_2;
import com.braze.managers.y_2;
import com.braze.managers.z_2;
import com.braze.ui.BrazeWebViewClient;

import app.conversation.action.IconResources;

import app.event2.ActivityEventReceived;

import java.util.Set;

import orders.CardOrderEventState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ObjectFunction implements Function0 {
    public final int kind;
    /**
     * Typed as Object so one class can serve every kind; the constructor does not check it against
     * kind, so a mismatch shows up only when invoke casts.
     */
    public final Object target;

    public ObjectFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return a0_2.a((a0_2) this.target);
            case 1:
                return com.braze.managers.b_2.a((com.braze.managers.b_2) this.target);
            case 2:
                // Kind 2 expects a Google Play services Task as its target.
                return b0_2.a((com.google.android.gms.tasks.Task) this.target);
            case 3:
                return com.braze.managers.h_2.a((com.braze.managers.h_2) this.target);
            case 4:
                return i0_2.a((com.braze.models.push.a_2) this.target);
            case 5:
                return com.braze.managers.r_2.a((com.braze.managers.r_2) this.target);
            case 6:
                // Kinds 6 and 7 call the same overloaded s0_2.a, and the cast to o0_2 or t_2 is
                // what chooses the overload.
                return s0_2.a((o0_2) this.target);
            case 7:
                return s0_2.a((t_2) this.target);
            case 8:
                return y_2.b((com.braze.models.dust.e_2) this.target);
            case 9:
                return y_2.a((com.braze.models.dust.d_2) this.target);
            case 10:
                // Kind 10 takes a raw Set, so the element type is not checked here.
                return z_2.a((Set) this.target);
            case 11:
                return AccountMainFragment.confirmSignOut((AccountMainFragment) this.target);
            case 12:
                return VelviNexFragment.sendCloseOutput((VelviNexFragment) this.target);
            case 13:
                return ConfettiSuccessFragment.screenContentClickAdapter((ConfettiSuccessFragment) this.target);
            case 14:
                return DisputeCenterFragment.finishFromErrorDialog((DisputeCenterFragment) this.target);
            case 15:
                return SsnEntryFragment.handleAction((SsnEntryFragment) this.target);
            case 16:
                return BarcodeScannerFragment.onCameraRationaleConfirmed((BarcodeScannerFragment) this.target);
            case 17:
                // Unlike the other kinds, this call's result is not returned; invoke returns Unit
                // instead.
                androidx.compose.ui.focus.FocusManager.a((androidx.compose.ui.focus.FocusManager) this.target);
                return Unit.INSTANCE;
            case 18:
                return ValsaVexLandingFragment.forwardHandleEffect((ValsaVexLandingFragment) this.target);
            case 19:
                return ValsaVexTransferConfirmationFragment.resetViewModel((ValsaVexTransferConfirmationFragment) this.target);
            case 20:
                return GooglePaySuccessFragment.onContinueClicked((GooglePaySuccessFragment) this.target);
            case 21:
                return WalletRequirementsInitialFragment.onContinueFromInitialScreen((WalletRequirementsInitialFragment) this.target);
            case 22:
                return SavingsConfirmationFragment.runEffectHandler((SavingsConfirmationFragment) this.target);
            case 23:
                return SavingsInputFragment.computeViewState((SavingsInputFragment) this.target);
            case 24:
                return AutoContributionsFragment.onTurnOffConfirmed((AutoContributionsFragment) this.target);
            case 25:
                return SavingsEditFragment.createViewState((SavingsEditFragment) this.target);
            case 26:
                return GoalDetailsFragment.onRemoveConfirmed((GoalDetailsFragment) this.target);
            case 27:
                // Kind 27 is the only branch that calls an instance method directly on the target
                // instead of passing the target to a static helper.
                return ((CardOrderEventState) this.target).current();
            case 28:
                return BrazeWebViewClient.f((BrazeWebViewClient) this.target);
            default:
                // Every kind outside 0 to 28 lands here, so a stray kind with a target that is not
                // IconResources throws ClassCastException. A matching target yields a new
                // ActivityEventReceived, built from its value field, on every call.
                IconResources iconResources = (IconResources) this.target;
                return new ActivityEventReceived(iconResources.value);
        }
    }
}
