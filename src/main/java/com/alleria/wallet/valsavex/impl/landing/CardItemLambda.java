package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.models.api.wallet.CardAccount;

import compose.ComposeContext;
import app.branch.flow.ComposeUtils;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import modifier.UiModifier;

import stdlib.UnitValue;

import app.tooltip.TooltipQueue;

import app.wallet.ui3.WalletCardsKt;

public final class CardItemLambda implements TwoArgFunction {
    public final boolean $hasPill;
    public final boolean $isInteractive;
    /**
     * Field types depend on the constructor: index 0 keeps a view state, TooltipQueue and
     * NoArgFunction in $state, $resolvedPill and $onClick; index 1 keeps a CardAccount,
     * OneArgFunction and UiModifier there.
     */
    public final Object $onClick;
    public final Object $resolvedPill;
    public final Object $state;
    public final int index;

    public CardItemLambda(ValsaVexLandingViewState valsaVexLandingViewState, TooltipQueue tooltipQueue, boolean z, boolean z2, NoArgFunction function0, int i) {
        this.index = 0;
        this.$state = valsaVexLandingViewState;
        this.$resolvedPill = tooltipQueue;
        this.$hasPill = z;
        this.$isInteractive = z2;
        this.$onClick = function0;
    }

    public CardItemLambda(CardAccount cardAccount, boolean z, OneArgFunction function1, boolean z2, UiModifier modifier, int i) {
        this.index = 1;
        this.$state = cardAccount;
        this.$hasPill = z;
        this.$resolvedPill = function1;
        this.$isInteractive = z2;
        this.$onClick = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch's casts match the constructor that set index, since index 0 comes only from
        // the first constructor and 1 only from the second.
        switch (this.index) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                LandingComposables.ProgressBarSection((ValsaVexLandingViewState) this.$state, (TooltipQueue) this.$resolvedPill, this.$hasPill, this.$isInteractive, (NoArgFunction) this.$onClick, composer, ComposeUtils.updateChangedFlags(24641));
                return UnitValue.INSTANCE;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                WalletCardsKt.CardAccountRow((CardAccount) this.$state, this.$hasPill, (OneArgFunction) this.$resolvedPill, this.$isInteractive, (UiModifier) this.$onClick, composer2, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
