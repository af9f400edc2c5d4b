package app.swipe;

import A0.m;

import M0.s_2;

import Om.a_2;
import Om.n_2;
import Om.o_2;

import app.ui2.SliderContent;

import zm.A_2;

/**
 * Runs SliderContent.show with the arguments captured at construction, using the first invoke
 * argument as the composer. The second argument must be an Integer, because it is unboxed.
 */
public final class ComposeActionBinding implements n_2 {
    public final String title;
    public final a_2 onDismiss;
    public final a_2 onFinished;
    public final o_2 modifier;
    public final s_2 colors;
    public final long maxValue;
    public final I0.d_2 animationSpec;
    public final long minValue;
    public final a_2 onValueChange;
    public final int changedFlags;
    public final int defaultFlags;
    public ComposeActionBinding(final a_2 onDismiss, final I0.d_2 animationSpec, final s_2 colors, final String title, final long minValue, final long maxValue, final a_2 onValueChange, final a_2 onFinished, final o_2 modifier, final int changedFlags, final int defaultFlags) {
        this.onDismiss = onDismiss;
        this.animationSpec = animationSpec;
        this.colors = colors;
        this.title = title;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onValueChange = onValueChange;
        this.onFinished = onFinished;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final m composer = (m)o;
        ((Integer)o2).intValue();
        // The low bit is ORed into the captured changed flags before they are passed on.
        // defaultFlags is forwarded unchanged.
        final int updateChangedFlags = A0.c_2.C(this.changedFlags | 0x1);
        SliderContent.show(this.onDismiss, this.animationSpec, this.colors, this.title, this.minValue, this.maxValue, this.onValueChange, this.onFinished, this.modifier, composer, updateChangedFlags, this.defaultFlags);
        return A_2.a;
    }
}
