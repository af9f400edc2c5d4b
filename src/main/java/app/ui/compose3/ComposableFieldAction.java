/*
 * Captures the arguments of one composable call and replays that call when invoked with a Composer
 * and a change mask. The constructor chosen fixes kind, and kind decides how value and style are
 * cast back and which composable receives them. TextButton gets an Integer and a Modifier; Banner
 * gets a String and a Painter.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import app.rewards.ui.RewardsScreensKt;
import app.ui3.TextComponentsKt;

import base.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Painter;

import modifier.Modifier;

/**
 * Restart lambda for either the text button (kind 0) or the banner (kind 1) composable.
 */
public final class ComposableFieldAction implements Function2 {
    public final int kind;
    public final String label;
    public final Object value;
    public final Object style;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean visible;
    /**
     * Change mask saved at capture time. invoke ORs in 1 before handing it to updateChangedFlags,
     * so 6 becomes 7.
     */
    public final int changed;

    public ComposableFieldAction(String label, Integer value, boolean enabled, Function0 onClick, Modifier style,
            boolean visible, int changed) {
        this.kind = 0;
        this.label = label; this.value = value; this.enabled = enabled; this.onClick = onClick;
        this.style = style; this.visible = visible; this.changed = changed;
    }

    /**
     * Sets kind 1. The parameter order differs from the kind 0 constructor: enabled comes first
     * and onClick comes after visible.
     */
    public ComposableFieldAction(boolean enabled, String label, String value, Painter style,
            boolean visible, Function0 onClick, int changed) {
        this.kind = 1;
        this.enabled = enabled; this.label = label; this.value = value; this.style = style;
        this.visible = visible; this.onClick = onClick; this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Integer level = (Integer) this.value;
                Modifier m = (Modifier) this.style;
                // The second argument is cast to Integer only as a type check, so a non-Integer
                // throws ClassCastException. Its value is never used; the mask comes from changed.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int hasBoolean = ComposeUtils.updateChangedFlags(this.changed | 1);
                TextComponentsKt.TextButton(this.label, level, this.enabled, this.onClick, m, this.visible, composer, hasBoolean);
                break;
            // Any kind other than 0 lands here, and only the kind 1 constructor produces such a
            // kind.
            default:
                String str = (String) this.value;
                Painter p = (Painter) this.style;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int hasBoolean2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                RewardsScreensKt.Banner(this.enabled, this.label, str, p, this.visible, this.onClick, composer2, hasBoolean2);
                break;
        }
        return Unit.INSTANCE;
    }
}
