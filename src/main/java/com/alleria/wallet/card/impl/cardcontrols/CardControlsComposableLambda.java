/*
 * Lets one Function2 class draw either of two card-controls composables. It is built with a view
 * state and an action callback. invoke casts its first argument to a Compose Composer and passes
 * it, with the stored state and callback, to CardStatusSection when which is 0, or to
 * CardSwitchRow otherwise.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import app.ui2.CardControlsComposables;

public final class CardControlsComposableLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  // Selects which composable this lambda renders.
  public final int which;

  public final CardControlsViewState viewState;

  public final kotlin.jvm.functions.Function1 onAction;

  public CardControlsComposableLambda(CardControlsViewState viewState, kotlin.jvm.functions.Function1 onAction, int changed, int which) {
    this.which = which;
    this.viewState = viewState;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
    switch(which) {
      case 0: {
      // The changed flags are recomputed on every invocation from the fixed argument 1, not from
      // the changed parameter of invoke.
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      CardControlsComposables.CardStatusSection(this.viewState, this.onAction, currentComposer, changedFlags);
      return kotlin.Unit.INSTANCE;
      }
      // Any which other than 0 renders the switch row. Both branches return Unit.INSTANCE because
      // Function2 must yield a value.
      default:
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      CardControlsComposables.CardSwitchRow(this.viewState, this.onAction, currentComposer, changedFlags);
      return kotlin.Unit.INSTANCE;
    }
  }
}
