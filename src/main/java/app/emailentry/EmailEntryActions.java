/*
 * Bundles several unrelated UI and result handlers into one class: each instance holds a kind and
 * four untyped slots, and invoke switches on kind to cast those slots and run one handler. Kind 0
 * and the default branch check an e-mail string held in state, then either pass it on or raise an
 * error flag. Kind 3 hides the keyboard before continuing, 4 and 6 update state and send actions,
 * and 5 routes a result by its status. Kinds 1, 2 and 7 hand the slots to other methods. Whichever
 * constructor is used must put each object in the slot its kind later casts, or invoke throws
 * ClassCastException.
 */
package app.emailentry;

import A0.h0_2;
import A0.i1_2;
import A0.p0_2;

import android.content.Context;
import android.view.View;

import app.diskcache.CallbackDispatcher;
import app.reflection.bridge.ContinueClickAction;
import app.reflection.bridge.NoAction;
import app.reflection.bridge.SupportPhoneInputState;
import app.reflection.bridge.UpdateStateCoroutine;
import app.rewards.earned.MappingLambda;
import app.tour2.TourImageState;
import app.ui2.ContextUtils;
import app.ui2.SsnScreenKt;
import app.ui2.ValidationUtils;

import com.alleria.ewa.core.impl.main.DisconnectAccountOutput;
import com.alleria.wallet.directdeposit.impl.emailentry.HandleSubmitClick;
import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import ko.m;

import graphics.S0_2;

import messaging.MessagingEvent;

import results.Failure;
import results.ResultPayload;
import results.ResultStatus;
import results.Success;

import so.v_2;

import zm.A_2;

public final class EmailEntryActions implements Om.a_2 {
    /**
     * Selects the branch in invoke; every value outside 0 to 7 takes the default branch.
     */
    public final int kind;
    /**
     * The four slots are typed Object because each kind casts them to different types, so what a
     * slot holds depends on kind.
     */
    public final Object primary;
    public final Object callback;
    public final Object secondary;
    public final Object extra;

    /**
     * Fixes kind 0, the e-mail field branch, and stores the arguments in the slots that branch
     * casts.
     */
    public EmailEntryActions(h0_2 primary, Om.k_2 callback, h0_2 secondary, Om.k_2 extra) {
        this.kind = 0;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Fixes kind 8, which reaches the default branch of invoke.
     */
    public EmailEntryActions(R0.i_2 extra, h0_2 primary, Om.k_2 callback, h0_2 secondary) {
        this.kind = 8;
        this.extra = extra;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
    }

    /**
     * Unlike the next constructor, this one puts the first two arguments in secondary and extra
     * and the h0_2 in primary, with kind chosen by the caller.
     */
    public EmailEntryActions(Object obj, Object obj2, Om.k_2 function, h0_2 state, int i) {
        this.kind = i;
        this.secondary = obj;
        this.extra = obj2;
        this.callback = function;
        this.primary = state;
    }

    /**
     * Stores the arguments in order as primary, secondary, callback and extra, with kind chosen by
     * the caller.
     */
    public EmailEntryActions(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.callback = obj3;
        this.extra = obj4;
    }

    /**
     * Fixes kind 7, the branch that forwards the slots to SsnScreenKt.submit.
     */
    public EmailEntryActions(S0_2 secondary, R0.i_2 extra, h0_2 primary, Om.k_2 callback) {
        this.kind = 7;
        this.secondary = secondary;
        this.extra = extra;
        this.primary = primary;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    i1_2 emailState = (h0_2) this.primary;
                    Om.k_2 onEmailChanged = (Om.k_2) this.callback;
                    h0_2 showError = (h0_2) this.secondary;
                    Om.k_2 onTrack = (Om.k_2) this.extra;
                    // The m.b0 result of the current value, as a String, is what gets checked, and
                    // the same expression is passed on below, so onEmailChanged only receives text
                    // that passed isValidEmail.
                    if (ValidationUtils.isValidEmail(m.b0((String) emailState.getValue()).toString())) {
                        onEmailChanged.invoke(m.b0((String) emailState.getValue()).toString());
                    } else {
                        // On invalid input the error flag is set and an error event name goes to
                        // onTrack; onEmailChanged is not called.
                        showError.setValue(Boolean.TRUE);
                        onTrack.invoke("onboardingV2:contactInfo|emailAddress:emailField.error");
                    }
                    return A_2.a;
                }
            case 1:
                return Braze.A1((Braze) this.primary, (String) this.secondary, (BrazeProperties) this.callback, (BrazeProperties) this.extra);
            case 2:
                return Braze.R0((String) this.primary, (Braze) this.secondary, (String) this.callback, (String) this.extra);
            case 3:
                {
                    Context context = (Context) this.secondary;
                    View view = (View) this.extra;
                    Om.k_2 onAction = (Om.k_2) this.callback;
                    i1_2 inputState = (h0_2) this.primary;
                    // The keyboard is hidden before onAction runs, and ContinueClickAction carries
                    // the input state's value as read at this moment.
                    ContextUtils.hideKeyboard(context, view);
                    onAction.invoke(new ContinueClickAction((String) inputState.getValue()));
                    return A_2.a;
                }
            case 4:
                {
                    SupportPhoneInputState supportPhoneInputState = (SupportPhoneInputState) this.secondary;
                    v_2 coroutineScope = (v_2) this.extra;
                    Om.k_2 onAction = (Om.k_2) this.callback;
                    h0_2 mutableState = (h0_2) this.primary;
                    // When help can be shown, an UpdateStateCoroutine holding mutableState and
                    // onAction is handed to so.x_2.w with coroutineScope; otherwise onAction
                    // receives NoAction at once.
                    if (supportPhoneInputState.showGetHelp) {
                        so.x_2.w(coroutineScope, null, new UpdateStateCoroutine(mutableState, onAction, null), 3);
                    } else {
                        onAction.invoke(NoAction.INSTANCE);
                    }
                    return A_2.a;
                }
            case 5:
                {
                    MessagingEvent messagingEvent = (MessagingEvent) this.primary;
                    CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.secondary;
                    ResultPayload resultPayload = (ResultPayload) this.callback;
                    MappingLambda mappingLambda = (MappingLambda) this.extra;
                    ResultStatus resultStatus = messagingEvent.status;
                    // Success forwards resultPayload.value and Failure forwards the event's own
                    // payload; any other status, null included, calls neither.
                    if (resultStatus instanceof Success) {
                        callbackDispatcher.invoke(resultPayload.value);
                    } else if (resultStatus instanceof Failure) {
                        mappingLambda.invoke(messagingEvent.payload);
                    }
                    return A_2.a;
                }
            case 6:
                {
                    h0_2 imageState = (h0_2) this.primary;
                    TourImageState nextImage = (TourImageState) this.secondary;
                    Om.k_2 onAction = (Om.k_2) this.callback;
                    p0_2 tapCount = (p0_2) this.extra;
                    // The first four taps advance the current image; the fourth also swaps in the next one.
                    if (tapCount.l() < 4) {
                        ((TourImageState) imageState.getValue()).advance();
                        tapCount.m(tapCount.l() + 1);
                        // This check comes after m, and when l() now returns 4, nextImage is reset
                        // before it is stored in imageState.
                        if (tapCount.l() == 4) {
                            nextImage.reset();
                            imageState.setValue(nextImage);
                        }
                    } else {
                        // Once the tap branch no longer applies, DisconnectAccountOutput is sent
                        // first and the current image advances afterwards.
                        onAction.invoke(DisconnectAccountOutput.INSTANCE);
                        ((TourImageState) imageState.getValue()).advance();
                    }
                    return A_2.a;
                }
            case 7:
                {
                    S0_2 keyboardController = (S0_2) this.secondary;
                    R0.i_2 focusManager = (R0.i_2) this.extra;
                    h0_2 inputState = (h0_2) this.primary;
                    // The arguments go in a different order from the casts above: callback, input
                    // state, focus manager, then keyboard controller.
                    SsnScreenKt.submit((Om.k_2) this.callback, inputState, focusManager, keyboardController);
                    return A_2.a;
                }
            default:
                {
                    R0.i_2 focusManager = (R0.i_2) this.extra;
                    i1_2 emailState = (h0_2) this.primary;
                    Om.k_2 onSubmit = (Om.k_2) this.callback;
                    h0_2 showError = (h0_2) this.secondary;
                    // Unlike kind 0, this branch runs R0.i_2.a on focusManager before validation,
                    // on valid and invalid input alike, and an invalid address only sets
                    // showError, with no tracking event.
                    R0.i_2.a(focusManager);
                    if (ValidationUtils.isValidEmail(m.b0((String) emailState.getValue()).toString())) {
                        onSubmit.invoke(new HandleSubmitClick(m.b0((String) emailState.getValue()).toString()));
                    } else {
                        showError.setValue(Boolean.TRUE);
                    }
                    return A_2.a;
                }
        }
    }
}
