package com.alleria.wallet.card.impl.cardcontrols;

import app.ui2.CardControlsComposables;

/**
 * Renders one of two card-control composables from the same view state and action callback.
 */
public final class CardControlsComposableLambda implements Om.n_2 {
  // Selects which composable this lambda renders.
  public final int which;

  public final CardControlsViewState viewState;

  public final Om.k_2 onAction;

  public CardControlsComposableLambda(CardControlsViewState viewState, Om.k_2 onAction, int changed, int which) {
    this.which = which;
    this.viewState = viewState;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    A0.m currentComposer = (A0.m) composer;
    // 0 renders CardStatusSection; every other value falls to CardSwitchRow.
    switch(which) {
      case 0: {
      int changedFlags = A0.c_2.C(1);
      CardControlsComposables.CardStatusSection(this.viewState, this.onAction, currentComposer, changedFlags);
      return zm.A_2.a;
      }
      default:
      int changedFlags = A0.c_2.C(1);
      CardControlsComposables.CardSwitchRow(this.viewState, this.onAction, currentComposer, changedFlags);
      return zm.A_2.a;
    }
  }
}
