/*
 * Function2 that draws one of two Compose elements with arguments captured at construction. The
 * constructor that runs sets index and decides which types the three Object fields hold, so each
 * branch of invoke can cast the fields back to those types. Each call treats its first argument as
 * the Composer and returns Unit.
 */
package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.models.api.wallet.CardAccount;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.tooltip.TooltipQueue;

import app.wallet.ui3.WalletCardsKt;

public final class CardItemLambda implements Function2 {
    public final boolean $hasPill;
    public final boolean $isInteractive;
    /**
     * Field types depend on the constructor: index 0 keeps a view state, TooltipQueue and
     * Function0 in $state, $resolvedPill and $onClick; index 1 keeps a CardAccount,
     * Function1 and Modifier there.
     */
    public final Object $onClick;
    public final Object $resolvedPill;
    public final Object $state;
    public final int index;

    /**
     * Sets index 0, so invoke draws LandingComposables.ProgressBarSection using the stored view
     * state, TooltipQueue, the two flags and the click callback.
     */
    public CardItemLambda(ValsaVexLandingViewState valsaVexLandingViewState, TooltipQueue tooltipQueue, boolean z, boolean z2, Function0 function0, int i) {
        this.index = 0;
        this.$state = valsaVexLandingViewState;
        this.$resolvedPill = tooltipQueue;
        this.$hasPill = z;
        this.$isInteractive = z2;
        this.$onClick = function0;
    }

    /**
     * Sets index 1, so invoke draws WalletCardsKt.CardAccountRow; here $resolvedPill holds the
     * Function1 and $onClick holds the Modifier.
     */
    public CardItemLambda(CardAccount cardAccount, boolean z, Function1 function1, boolean z2, Modifier modifier, int i) {
        this.index = 1;
        this.$state = cardAccount;
        this.$hasPill = z;
        this.$resolvedPill = function1;
        this.$isInteractive = z2;
        this.$onClick = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is never read; each branch passes a fixed flag value through
        // ComposeUtils.updateChangedFlags.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                LandingComposables.ProgressBarSection((ValsaVexLandingViewState) this.$state, (TooltipQueue) this.$resolvedPill, this.$hasPill, this.$isInteractive, (Function0) this.$onClick, composer, ComposeUtils.updateChangedFlags(24641));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                WalletCardsKt.CardAccountRow((CardAccount) this.$state, this.$hasPill, (Function1) this.$resolvedPill, this.$isInteractive, (Modifier) this.$onClick, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
