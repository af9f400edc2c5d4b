/*
 * Compose content lambda with two layouts. kind 0 draws a full-width action button whose label and
 * enabled state follow whether state holds a value. Any other kind draws a labeled text field
 * bound to state, whose done key sends the value through onAction. Callbacks are remembered in the
 * composer and rebuilt only when needed, so recompositions reuse them.
 */
package app.support.ui;

import A0.c0_2;
import A0.h0_2;
import A0.l;
import A0.m;
import A0.t_2;

import M0.p_2;
import M0.s_2;

import androidx.fragment.app.L0_2;

import app.citysearch.StateCallbackLambda;
import app.citysearch.StateValueCallback;

import buttons.ButtonComposables;

import fields.TextFieldComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.StateUpdateLambda;

import o0.W_2;
import o0.X_2;

import app.ui2.k0_2;

public final class SupportInputContent implements Function2 {
    public final int kind;
    public final h0_2 state;
    public final Function1 onAction;

    public SupportInputContent(h0_2 state, Function1 onAction, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    m composer = (m) o;
                    int changedFlags = (Integer) o1;
                    // Only a low-two-bit value of 2 counts as nothing to render; bit 0 is passed
                    // along as the force flag.
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    t_2 composerImpl = (t_2) composer;
                    // composerImpl.L decides from these flags whether to emit content; otherwise O
                    // is called to skip it.
                    if (composerImpl.L(forceFlag, shouldRender)) {
                        h0_2 state = this.state;
                        // Label and enabled state follow whether the state holds a value.
                        int groupKey;
                        int labelRes;
                        // A null value picks one group key and label resource; any value picks the
                        // other pair.
                        if (state.getValue() == null) {
                            groupKey = 594467941;
                            labelRes = 2131887752;
                        } else {
                            groupKey = 594551052;
                            labelRes = 2131886592;
                        }
                        String label = L0_2.l(composerImpl, groupKey, labelRes, composerImpl, false);
                        s_2 modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(p_2.b,
                                1.0F), 16);
                        // enabled is false exactly when state is null, matching the label choice
                        // above.
                        boolean enabled = state.getValue() != null;
                        Function1 onAction = this.onAction;
                        boolean changed = composerImpl.h(onAction);
                        Object onClick = composerImpl.I();
                        if (changed || onClick == l.a) {
                            onClick = new StateCallbackLambda(state, onAction, 6);
                            composerImpl.f0(onClick);
                        }
                        ButtonComposables.actionButton(label, (Function0) onClick, modifier, null, enabled, false, 0L, composerImpl, 384, 232);
                    } else {
                        composerImpl.O();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    m composer = (m) o;
                    int changedFlags = (Integer) o1;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.L(forceFlag, shouldRender)) {
                        String label = k0_2.d(composerImpl, 2131887457);
                        h0_2 state = this.state;
                        // state must hold a String or null, or this cast fails.
                        String value = (String) state.getValue();
                        B1.u_2 inputSettings = new B1.u_2();
                        X_2 keyboardOptions = new X_2(7, 7, 115);
                        Function1 onAction = this.onAction;
                        boolean changed = composerImpl.h(onAction);
                        Object onDone = composerImpl.I();
                        c0_2 empty = l.a;
                        // Same reuse rule as the button: the done callback is rebuilt only when
                        // onAction changes or nothing has been stored yet.
                        if (changed || onDone == empty) {
                            onDone = new StateValueCallback(onAction, state);
                            composerImpl.f0(onDone);
                        }
                        Function1 onDoneAction = (Function1) onDone;
                        // Only the done action is supplied; the other keyboard actions stay null.
                        W_2 keyboardActions = new W_2(onDoneAction, null, 62);
                        Object onValueChange = composerImpl.I();
                        // The value-change callback uses state alone and not onAction, so it is
                        // created once and never rebuilt when onAction changes.
                        if (onValueChange == empty) {
                            onValueChange = new StateUpdateLambda(state, 9);
                            composerImpl.f0(onValueChange);
                        }
                        TextFieldComposables.labeledTextField(label, value, (Function1) onValueChange, null, null, keyboardOptions, keyboardActions, true, false, inputSettings, null, null, false, null, null,
                                composerImpl, 12779904, 0, 32024);
                    } else {
                        composerImpl.O();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
